/*
 * Loads channel-blocking rules from two JSON strings in MMKV, one for channels and one for
 * playback programs, and parses them with Gson. Each rule is indexed under every id in its
 * comma-separated tvId. Both maps are static and shared, and BlockHelper reads them through the
 * getters. The first getInstance call runs init, which fills both maps and then posts a
 * BlockChangeEvent over LiveEventBus. Calling init again appends to the existing lists without
 * clearing them, so rules can appear twice.
 */
package org.evvovo.common.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evvovo.common.account.bean.BlockBackChannel;
import org.evvovo.common.account.bean.BlockConfigItem;
import org.evvovo.common.event.BlockChangeEvent;
import org.evvovo.common.util.AppCore;
import org.evvovo.common.util.BaseConstants;
import org.evvovo.common.util.CityUtils;
import org.evvovo.common.util.MMKVUtils;

import timber.log.Timber;

/**
 * 屏蔽频道配置工具类
 */

public class ConfigUtils {
    private static final String TAG = "ConfigUtils";
    private Context mContext;
    /**
     * Volatile for the double-checked locking in getInstance, which locks on CityUtils.class.
     */
    private static volatile ConfigUtils configUtils;
    /**
     * Static, so every instance shares it. Keyed by single channel id, with "-1" holding the rules
     * that apply to all channels.
     */
    private static Map<String, List<BlockConfigItem>> blockChannelMap = new HashMap<>(20);
    private static Map<String, List<BlockBackChannel>> blockBackChannelHashMap = new HashMap<>(20);

    private ConfigUtils(Context mContext) {
        this.mContext = mContext;
        init();
    }

    public static ConfigUtils getInstance() {
        if (configUtils == null) {
            synchronized (CityUtils.class) {
                if (configUtils == null) {
                    configUtils = new ConfigUtils(AppCore.getApplication());
                }
            }
        }
        return configUtils;
    }

    public void init() {
        // Playback rules load first, then channel rules. The event is posted even when either load
        // returned early or failed.
        initBlockBackChanneData();
        initBlockChanneData();
        LiveEventBus.get(BlockChangeEvent.class).post(new BlockChangeEvent());
    }

    private void initBlockChanneData() {
        // An empty or missing string returns early and leaves navigationHidden at its previous
        // value.
        String jsonString = MMKVUtils.getInstance().getString("android_block_channel");
        try {
            if (TextUtils.isEmpty(jsonString)) {
                Timber.tag(TAG).e(" android_block_channel json null");
                return;
            }
            List<BlockConfigItem> blockChannels = new Gson().fromJson(jsonString, new TypeToken<List<BlockConfigItem>>() {
            }.getType());
            if (blockChannels == null) {
                Timber.tag(TAG).e(" blockChannels null");
                return;
            }
            Timber.tag(TAG).e(" blockBackChannels size=" + blockChannels.size());
            // Reset only once the JSON parses to a list. It becomes true if any rule's ifHiddenNav
            // is "YES".
            BaseConstants.config.navigationHidden = false;
            for (BlockConfigItem blockChannel : blockChannels) {
                // Ids are not trimmed, so "1, 2" indexes the rule under "1" and " 2". An exception
                // from any rule ends the loop, keeping the rules indexed before it.
                String[] tv_ids = blockChannel.getTvId().split(",");
                String ifHiddenNav = blockChannel.getIfHiddenNav();
                if("YES".equals(ifHiddenNav)){
                    BaseConstants.config.navigationHidden = true;
                }
                for (String tvId : tv_ids) {
                    // An existing key gets the rule appended to its current list, so a channel can
                    // hold several rules in config order.
                    if (blockChannelMap.containsKey(tvId)) {
                        List<BlockConfigItem> blockChannelList = blockChannelMap.get(tvId);
                        if (blockChannelList == null) {
                            blockChannelList = new ArrayList<>();
                        }
                        blockChannelList.add(blockChannel);
                    } else {
                        List<BlockConfigItem> blockChannelList = new ArrayList<>();
                        blockChannelList.add(blockChannel);
                        blockChannelMap.put(tvId, blockChannelList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBlockBackChanneData() {
        // Parsed like the channel rules but with no navigation flag. An empty string leaves the
        // map unchanged.
        String jsonString = MMKVUtils.getInstance().getString("android_block_channel_back");
        try {
            if (TextUtils.isEmpty(jsonString)) {
                Timber.tag(TAG).e(" android_block_channel_back json null");
                return;
            }

            List<BlockBackChannel> blockBackChannels = new Gson().fromJson(jsonString, new TypeToken<List<BlockBackChannel>>() {
            }.getType());
            if (blockBackChannels == null) {
                Timber.tag(TAG).e(" blockBackChannels null");
                return;
            }
            Timber.tag(TAG).e(" blockBackChannels size=" + blockBackChannels.size());
            for (BlockBackChannel blockBackChannel : blockBackChannels) {
                // Ids are split on commas without trimming, as in the channel rules.
                String[] tv_ids = blockBackChannel.getTvId().split(",");
                for (String tvId : tv_ids) {
                    if (blockBackChannelHashMap.containsKey(tvId)) {
                        List<BlockBackChannel> blockBackChannelList = blockBackChannelHashMap.get(tvId);
                        if (blockBackChannelList == null) {
                            blockBackChannelList = new ArrayList<>();
                        }
                        blockBackChannelList.add(blockBackChannel);
                    } else {
                        List<BlockBackChannel> blockBackChannelList = new ArrayList<>();
                        blockBackChannelList.add(blockBackChannel);
                        blockBackChannelHashMap.put(tvId, blockBackChannelList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, List<BlockConfigItem>> getBlockChannelMap() {
        // Returns the live map itself, so any change made by a caller is seen by every reader.
        return blockChannelMap;
    }

    public Map<String, List<BlockBackChannel>> getBlockBackChannelHashMap() {
        return blockBackChannelHashMap;
    }

}
