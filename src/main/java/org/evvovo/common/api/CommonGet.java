package org.evvovo.common.api;

import android.net.Uri;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.CacheMode;

import org.evvovo.common.network.http.servers.UserServer;

public class CommonGet extends UserServer implements IRequestApi {
    private String host;
    private  String path;

    public CommonGet(String url) {
        //解析url,分离host与path
        Uri mUri = Uri.parse(url);
        String h = mUri.getScheme() + "://" + mUri.getHost();
        // getPort returns -1 when the URL has no explicit port.
        if(mUri.getPort()!=-1){
            h+=":"+mUri.getPort();
        }
        String p = mUri.getEncodedPath()+ (mUri.getEncodedQuery()!=null?"?"+mUri.getEncodedQuery():"");

        this.host = h;
        this.path = p;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getApi() {
        return path;
    }

    @Override
    public CacheMode getCacheMode() {
        // Responses to this request are never cached.
        return CacheMode.NO_CACHE;
    }
}
