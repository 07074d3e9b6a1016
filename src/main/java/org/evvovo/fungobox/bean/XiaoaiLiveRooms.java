/*
 * Nested holder: a success flag, then data with a list of rooms, each with a nickname and an hls
 * string, and a config holding a title and a url.
 */
package org.evvovo.fungobox.bean;

import java.util.ArrayList;

public class XiaoaiLiveRooms {

    public boolean success;
    public XiaoaiLiveRoom data;

    public static class XiaoaiLiveRoom {

        public ArrayList<Room> rooms;
        public XiaoaiConfig xiaoaiConfig;

        public static class Room {

            public String nickname;
            public String hls;
        }

        public static class XiaoaiConfig {

            public String title;
            public String url;
        }
    }
}
