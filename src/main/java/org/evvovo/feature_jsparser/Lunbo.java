/*
 * Plain data holders that fastjson fills from a carousel response: a list of entries, each with
 * timing fields, a page link and two lists of tag/url video pairs. UrlParser reads only the first
 * entry, preferring allSitesVideoHtml, then videos, then videoHtml.
 */
package org.evvovo.feature_jsparser;

import java.util.List;

public class Lunbo {

  public static int lunboId;

  public static class LunboDataEntity {
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
      this.data = data;
    }

    public List<DataEntity> getData() {
      return data;
    }

    public static class DataEntity {

      /**
       * One tag/url pair. The lunbolbk branch of UrlParser also parses these straight from a JSON
       * array string and keeps only url.
       */
      public static class VideosEntity {
        private String tag;
        private String url;

        public void setTag(String tag) {
          this.tag = tag;
        }

        public void setUrl(String url) {
          this.url = url;
        }

        public String getTag() {
          return tag;
        }

        public String getUrl() {
          return url;
        }
      }

      private int startTs;
      private String id;
      private String title;
      /**
       * Becomes the single source to parse again, but only when both video lists are null or
       * empty.
       */
      private String videoHtml;
      /**
       * When this is the first entry, it is widened to long and handed to LunboOffsetCallback.
       */
      private int offsetTs;
      private int endTs;
      /**
       * Read only when allSitesVideoHtml is null or empty; each pair becomes "url#tag".
       */
      private List<VideosEntity> videos;
      /**
       * Preferred list: when it is non-empty, its pairs become the sources and videos is ignored.
       */
      private List<VideosEntity> allSitesVideoHtml;

      public void setStartTs(int startTs) {
        this.startTs = startTs;
      }

      public void setId(String id) {
        this.id = id;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      public void setVideoHtml(String videoHtml) {
        this.videoHtml = videoHtml;
      }

      public void setOffsetTs(int offsetTs) {
        this.offsetTs = offsetTs;
      }

      public void setEndTs(int endTs) {
        this.endTs = endTs;
      }

      public void setVideos(List<VideosEntity> videos) {
        this.videos = videos;
      }

      public int getStartTs() {
        return startTs;
      }

      public String getId() {
        return id;
      }

      public String getTitle() {
        return title;
      }

      public String getVideoHtml() {
        return videoHtml;
      }

      public int getOffsetTs() {
        return offsetTs;
      }

      public int getEndTs() {
        return endTs;
      }

      public List<VideosEntity> getVideos() {
        return videos;
      }

      public List<VideosEntity> getAllSitesVideoHtml() {
        return allSitesVideoHtml;
      }

      public void setAllSitesVideoHtml(List<VideosEntity> allSitesVideoHtml) {
        this.allSitesVideoHtml = allSitesVideoHtml;
      }
    }
  }
}
