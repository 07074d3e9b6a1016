package org.evvovo.feature_jsparser.api;

import com.hjq.http.config.IRequestApi;

import org.evvovo.common.network.http.servers.UserServer;

public class CarouselVideo extends UserServer implements IRequestApi {

  private String pid;

  public CarouselVideo(String pid) {
    this.pid = pid;
  }

  @Override
  public String getApi() {
    return "/p/get_carousel_video";
  }

  public String getPid() {
    return pid;
  }
}
