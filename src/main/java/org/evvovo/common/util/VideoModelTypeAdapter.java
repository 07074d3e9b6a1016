/*
 * Gson deserializer that picks the concrete BaseVideoInfo subclass from the JSON "contentType"
 * string, compared against the VideoContentType constant names for live, short and small video. A
 * missing, null or unknown value produces a plain BaseVideoInfo.
 */
package org.evvovo.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.evvovo.common.bean.video.BaseVideoInfo;
import org.evvovo.common.bean.video.VideoLiveEntity;
import org.evvovo.common.bean.video.VideoShortEntity;
import org.evvovo.common.bean.video.VideoSmallEntity;
import org.evvovo.common.enums.VideoContentType;

//VideoModel转换
public class VideoModelTypeAdapter implements JsonDeserializer<BaseVideoInfo> {

    /**
     * A fresh Gson without this adapter does the actual parsing, so there is no recursion;
     * BaseVideoInfo fields nested inside the result are parsed as the base class.
     */
    @Override
    public BaseVideoInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement contentTypeElement = jsonObject.get("contentType");
        String contentType = contentTypeElement == null || contentTypeElement.isJsonNull() ? null : contentTypeElement.getAsString();
        boolean flag = VideoContentType.live.name().equals(contentType);
        if (flag) {
            return new Gson().fromJson(json, VideoLiveEntity.class);
        } else if (VideoContentType.short_video.name().equals(contentType)) {
            return new Gson().fromJson(json, VideoShortEntity.class);
        } else if (VideoContentType.small_video.name().equals(contentType)){
            return new Gson().fromJson(json, VideoSmallEntity.class);
        } else {
            return new Gson().fromJson(json, BaseVideoInfo.class);
        }
    }
}
