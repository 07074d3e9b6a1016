package org.evvovo.feature_jsparser;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.common.api.CommonGet;
import org.evvovo.common.network.host.ServiceHostManager;
import org.evvovo.common.network.http.HttpUtils;
import org.evvovo.common.util.AppCore;
import org.evvovo.common.util.JSONUtils;
import org.evvovo.feature_jsparser.api.CarouselVideo;
import org.evvovo.jsparser.Parser;
import org.json.JSONObject;

import timber.log.Timber;

public class UrlParser {
  private static final String TAG = UrlParser.class.getSimpleName();

  /**
   * Prefix for carousel ids; the text after it is sent as the pid of CarouselVideo.
   */
  private static final String YUNTU_LUNBOLBK_HEADER = "lunbolbk://";
  public final static String YUNTU_LUNBOSOURCE_HEADER = "tvnow://";

  private ViewGroup viewGroup;
  private ParseCallback parseCallback;
  /**
   * Set to true by getSourceByLunboItem when it found only a page link, and reset at the start of
   * each of its calls.
   */
  private boolean isNeedParserAgain = false;
  /**
   * Optional. Only the tvnow route calls it, with the first entry's offsetTs.
   */
  private LunboOffsetCallback lunboOffsetCallback;

  public UrlParser(ViewGroup viewGroup, ParseCallback parseCallback) {
    this.viewGroup = viewGroup;
    this.parseCallback = parseCallback;
  }

  public UrlParser(ViewGroup viewGroup, ParseCallback parseCallback, LunboOffsetCallback lunboOffsetCallback) {
    this.viewGroup = viewGroup;
    this.parseCallback = parseCallback;
    this.lunboOffsetCallback = lunboOffsetCallback;
  }

  public static void init(String url) {
    Parser.init(AppCore.getApplication(), url);
  }

  /**
   * Resolves only sources[sourcesPos]; the JS route re-reads that element to report its failure.
   * An index outside the array, or a null element, throws before any request is made. If Parser is
   * not yet initialised, it is first initialised with a metadata url built from the service host.
   */
  public void parse(int sourcesPos, String... sources) {
    if (!Parser.isInit()) {
      Parser.init(AppCore.getApplicationContext(), ServiceHostManager.getInstall()
          .getNowtv_service() + "/list_android_js_meta_v2.php?version=4.1.6");
      Timber.e("UrlParser test parser is not Init");
    }
    // Captured so that asynchronous failure handlers can report the original string.
    final String s = sources[sourcesPos];
    if (s.startsWith(YUNTU_LUNBOSOURCE_HEADER)) {
      String sourceId = s.substring(YUNTU_LUNBOSOURCE_HEADER.length());
      HttpUtils.getInstance().doGet(new CommonGet(sourceId), new OnHttpListener<String>() {
        @Override
        public void onHttpSuccess(String o) {
          String resolveContent = o;

          Lunbo.LunboDataEntity lunboItem;
          // A body that fails to parse or parses to null ends here and is reported as a failure.
          try {
            Timber.e("dev resolveContent = " + resolveContent);
            lunboItem = JSON.parseObject(resolveContent, Lunbo.LunboDataEntity.class);
            if (lunboItem == null) {
              onHttpFail(new Throwable("解析失败"));
              return;
            }
          } catch (Exception e) {
            e.getMessage();
            onHttpFail(e);
            return;
          }
          // The offset is reported before the sources are checked, and only when data has at least
          // one entry.
          if (lunboOffsetCallback != null && lunboItem.getData() != null && !lunboItem.getData().isEmpty()) {
            lunboOffsetCallback.offSet(lunboItem.getData().get(0).getOffsetTs());
          }

          // For example, allSitesVideoHtml [{tag:"a",url:"u"}] yields ["u#a"], and
          // isNeedParserAgain stays false.
          ArrayList<String> sources = getSourceByLunboItem(lunboItem);

          if (sources == null || sources.size() <= 0) {
            if (parseCallback != null) {
              Timber.e("UrlParser strings=0");
              parseCallback.onFailure(new ArrayList<>(), "");
            }

          } else {
            // This flag was just set by the getSourceByLunboItem call above, so its value belongs
            // to this response.
            if (isNeedParserAgain) {
              String videoHtml = "";
              try {
                videoHtml = sources.get(0);
              } catch (Exception e) {
                e.printStackTrace();
              } finally {
                Timber.e("UrlParser need parser again videoHtml:" + videoHtml);
                // A null videoHtml field ends in failure; otherwise the link is parsed again on
                // this same instance, so its result goes to the same parseCallback.
                if (videoHtml != null) {
                  parse(videoHtml);
                } else if (parseCallback != null) {
                  parseCallback.onFailure(new ArrayList<>(), "");
                }
              }
            } else if (parseCallback != null) {
              Timber.e("UrlParser strings=" + sources.size());
              parseCallback.onSuccess(sources);
            }
          }
        }

        @Override
        public void onHttpFail(Throwable e) {
          if (parseCallback != null) {
            parseCallback.onFailure(new ArrayList<>(), e.getMessage());
          }
        }
      });
    } else if (s.startsWith(YUNTU_LUNBOLBK_HEADER)) {
      String pid = s.substring(YUNTU_LUNBOLBK_HEADER.length());

      HttpUtils.getInstance().doGet(new CarouselVideo(pid), new OnHttpListener<String>() {
        @Override
        public void onHttpSuccess(String response) {
          try {
            JSONObject obj = new JSONObject(response);
            // Defaults to "" when the key is absent, and is used only if no video list is found.
            String videoHtml = JSONUtils.getString(obj, "videoHtml", "");
            ArrayList<String> items = new ArrayList();

            //优先使用allSitesVideoHtml,为空时使用videos
            String allSitesVideoHtml = JSONUtils.getString(obj, "allSitesVideoHtml", null);
            // Picks the allSitesVideoHtml array string when it is non-empty, otherwise the videos
            // string, and parses it into tag/url pairs.
            List<Lunbo.LunboDataEntity.DataEntity.VideosEntity> videos = JSON.parseArray(
                TextUtils.isEmpty(allSitesVideoHtml) ? JSONUtils.getString(obj, "videos", null) : allSitesVideoHtml,
                Lunbo.LunboDataEntity.DataEntity.VideosEntity.class);
            if (videos == null || videos.size() <= 0) {

              // The nested parser passes success through unchanged; on failure it replaces the
              // list with the original lunbolbk string s.
              UrlParser urlParser = new UrlParser(viewGroup, new ParseCallback() {
                @Override
                public void onSuccess(List<String> sources) {
                  if (parseCallback != null) {
                    parseCallback.onSuccess(sources);
                  }
                }

                @Override
                public void onFailure(List<String> sources, String msg) {
                  Timber.e("UrlParser onError s=" + msg);
                  if (parseCallback != null) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(s);
                    parseCallback.onFailure(list, msg);
                  }
                }
              });
              urlParser.parse(videoHtml);
            } else {
              // Unlike the tvnow route, only the url is kept here, with no "#tag" suffix.
              for (Lunbo.LunboDataEntity.DataEntity.VideosEntity videosEntity : videos) {
                //视频
                items.add(videosEntity.getUrl());
              }
              if (parseCallback != null) {
                parseCallback.onSuccess(items);
              }
            }

          } catch (Exception e) {
            Timber.e(e);
            // Any exception here, including a malformed response, is reported through onHttpFail
            // with s in the list.
            onHttpFail(new Throwable("解析失败"));
          }
        }

        @Override
        public void onHttpFail(Throwable e) {
          Timber.e("UrlParser onError s=" + e.getMessage());
          if (parseCallback != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(s);
            parseCallback.onFailure(list, e.getMessage());
          }
        }
      });
    } else
      Parser.parse(viewGroup, s, new JsCallback() {
        @Override
        public void onResult(String s) {
          Timber.e("UrlParser onResult s=" + s);
          List<String> resolveUrls = new ArrayList<>();
          try {
            // The JS result must read as a JSON array. Null elements are skipped and the others
            // are turned into strings, so ["a", null, 3] yields ["a", "3"]; any failure ends in
            // onError.
            List<Object> parseArray = JSON.parseArray(s);
            for (Object obj : parseArray) {
              if (obj == null) {
                continue;
              }
              String url = String.valueOf(obj);
              resolveUrls.add(url);
            }
            if (parseCallback != null) {
              parseCallback.onSuccess(resolveUrls);
            }
          } catch (Exception e) {
            Timber.e(e);
            onError("解析失败");
          }
        }

        @Override
        public void onError(String s) {
          // Reports the element at sourcesPos, not the inner result string that shadows s here.
          Timber.e("UrlParser onError s=" + s);
          if (parseCallback != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(sources[sourcesPos]);
            parseCallback.onFailure(list, s);
          }
        }
      });
  }

  /**
   * Reads only the first data entry. It returns null for null or empty data or on an exception,
   * and an empty list if that entry is null. Otherwise it builds "url#tag" strings from
   * allSitesVideoHtml, or from videos when that list is empty; a null tag becomes "url#null"
   * through string concatenation. If both lists are empty, it returns just the page link and sets
   * isNeedParserAgain.
   */
  public ArrayList<String> getSourceByLunboItem(Lunbo.LunboDataEntity lunboItem) {
    // Cleared first so that a true value from an earlier response cannot force a reparse here.
    isNeedParserAgain = false;

    if (lunboItem == null || lunboItem.getData() == null || lunboItem.getData()
        .size() == 0) {
      Timber.e("UrlParser getSourceByLunboItem == null");
      return null;
    }
    try {
      ArrayList<String> sources = new ArrayList<>();
      Lunbo.LunboDataEntity.DataEntity dataBean = lunboItem.getData().get(0);

      if (dataBean == null) {
        return sources;
      }
      List<Lunbo.LunboDataEntity.DataEntity.VideosEntity> allVideos = dataBean.getAllSitesVideoHtml();
      List<Lunbo.LunboDataEntity.DataEntity.VideosEntity> videos = dataBean.getVideos();

      if (allVideos != null && allVideos.size() > 0) {
        for (Lunbo.LunboDataEntity.DataEntity.VideosEntity videosBean : allVideos) {
          sources.add(videosBean.getUrl() + "#" + videosBean.getTag());
        }
      } else if (videos != null && videos.size() != 0) {

        for (Lunbo.LunboDataEntity.DataEntity.VideosEntity videosBean : videos) {

          sources.add(videosBean.getUrl() + "#" + videosBean.getTag());

          Timber.e("UrlParser " + videosBean.getUrl() + "#" + videosBean.getTag());
        }
      } else {
        // no video list: the page has to be parsed once more
        sources.add(dataBean.getVideoHtml());
        isNeedParserAgain = true;
        return sources;
      }
      return sources;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Shorthand for resolving a single source at index 0.
   */
  public void parse(String s) {
    parse(0, s);
  }

  public ParseCallback getParseCallback() {
    return parseCallback;
  }

  /**
   * After this call, pending callbacks find parseCallback null and report nothing;
   * lunboOffsetCallback is not cleared.
   */
  public void release() {
    parseCallback = null;
    viewGroup = null;
  }

  /**
   * Receives the first entry's int offsetTs, widened to long.
   */
  public interface LunboOffsetCallback {
    void offSet(long offset);
  }
}
