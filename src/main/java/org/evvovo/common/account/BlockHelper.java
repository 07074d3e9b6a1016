/*
 * Decides whether a TV channel, or a program on a channel, is blocked for the current user. It
 * weighs the user's black or white list status, located area, points and experience, plus the
 * configured time windows and program titles. Rules come from the ConfigUtils maps keyed by
 * channel id, and the rules stored under the key "-1" are checked for every channel before that
 * channel's own list. The singleton constructor builds a city-to-province lookup from the
 * province.json asset. checkBlockAreaNew uses it, through findOutProvinceByBlockArea, when a
 * configured area does not appear literally in the location text. Each channel lookup stops at the
 * first matching rule.
 */
package org.evvovo.common.account;

import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.evvovo.common.account.bean.BlockBackChannel;
import org.evvovo.common.account.bean.BlockConfigItem;
import org.evvovo.common.analytics.AnalyticsCore;
import org.evvovo.common.util.AppCore;
import org.evvovo.common.util.CityUtils;
import org.evvovo.common.util.DateUtil;
import org.evvovo.common.util.DiyHelper;
import org.evvovo.common.util.StringUtils;
import org.evvovo.common.util.UserSp;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 屏蔽工具类
 */

public class BlockHelper {

    private static final String TAG = "BlockUtils";

    /**
     * Maps a place name to its province name. Array entries have "市" removed, and province keys
     * have both "省" and "市" removed. Each province also maps to itself, so a lookup resolves
     * either a city or a province. For a key "广东省" holding "广州市", it stores "广州"→"广东" and
     * "广东"→"广东".
     */
    private HashMap<String, String> provinceMapOfCity = new HashMap<>();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile BlockHelper blockHelper;

    /**
     * Any failure while reading or parsing the asset is only logged, which leaves the map empty or
     * partly filled. Lookups that miss the map make findOutProvinceByBlockArea return true, so the
     * user counts as inside the blocked area.
     */
    private BlockHelper() {
        try {
            AssetManager assetManager = AppCore.getApplicationContext().getAssets();
            InputStreamReader inputStreamReader = new InputStreamReader(assetManager.open("province.json"), StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line = "";
            // Lines are joined without separators, which is harmless for JSON.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            inputStreamReader.close();

            JSONObject jsonObject = new JSONObject(sb.toString());
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // replaceAll removes every occurrence of the character, not only a trailing
                // suffix.
                String keyTemp = key.replaceAll("省", "").replaceAll("市", "");
                JSONArray jsonArray = jsonObject.optJSONArray(key);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        provinceMapOfCity.put(jsonArray.optString(i).replaceAll("市", ""), keyTemp);
                    }
                }
                // A province maps to itself, so a blocked area given at province level also
                // resolves.
                provinceMapOfCity.put(keyTemp, keyTemp);
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Double-checked lazy creation. The monitor is CityUtils.class, the same one
     * ConfigUtils.getInstance uses, so creating either singleton serializes on that one lock.
     */
    public static BlockHelper getInstance() {
        if (blockHelper == null) {
            synchronized (CityUtils.class) {
                if (blockHelper == null) {
                    blockHelper = new BlockHelper();
                }
            }
        }
        return blockHelper;
    }

    /**
     * Synchronized on this instance. It converts the id and delegates to hasBlock(String).
     */
    public synchronized boolean hasBlock(int tvId) {
        return hasBlock(String.valueOf(tvId));
    }

    /**
     * All three must hold: the user is in the area, has fewer points than the minimum, and has
     * less experience than the minimum. Any one failing lifts the block.
     */
    private boolean checkBlockCondition(BlockConfigItem blockChannel) {
        return checkBlockAreaNew(blockChannel.getArea())
                && isBlockYunbi(blockChannel.getMinPoints())
                && isBlockExp(blockChannel.getMinExp());
    }

    /**
     * 是否达到秘币数：true—被屏蔽,false-去除屏蔽
     */
    public boolean isBlockYunbi(String minPoints) {
        // Blocked when the user's points are strictly below the threshold. minPoints "100" with 40
        // points gives 40 < 100, which is blocked. At exactly 100 the user is not blocked.
        int minPointsTemp = StringUtils.parseInt(minPoints);
        return UserSp.getInstance().getEntity().points < minPointsTemp;
    }

    public boolean isBlockExp(String minExp) {
        // Defaults to blocked, so an exception inside the try, such as from reading the user
        // entity, leaves the user blocked.
        boolean result = true;
        try {
            int minExpTemp = StringUtils.parseInt(minExp);
            int currentExp = UserSp.getInstance().getEntity().exp;
            if (currentExp >= minExpTemp) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A blacklisted user is always blocked, even when also whitelisted, because that check runs
     * first. Otherwise the user is blocked only when experience is below minExp and the area
     * matches. Enough experience lifts the block before the area check runs.
     */
    public boolean isBlock(String minExp, String blockArea) {
        boolean blockFlag = true;
        if (UserSp.getInstance().isBlackListUsers()) {
            return true;
        } else if (UserSp.getInstance().isWhiteListUsers()) {
            return false;
        } else {
            if (!isBlockExp(minExp)) {
                blockFlag = false;
            } else {
                boolean checkBlockArea = checkBlockAreaNew(blockArea);
                if (!checkBlockArea) {
                    blockFlag = false;
                }
            }
        }
        return blockFlag;
    }

    /**
     * 校验时间是否在时间里去
     */
    private boolean isBlockTime(String startEndTimes, Date date) {
        // Expects comma-separated windows of the form "start-end", each time in yyyyMMdd HH:mm:ss.
        // The time part uses only ':', so splitting on '-' is unambiguous. Each entry must contain
        // '-', since start_end[1] is read outside the try.
        String[] start_end_arr = startEndTimes.split(",");
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
        for (String str_temp : start_end_arr) {
            String[] start_end = str_temp.split("-");
            String start_time_str = start_end[0];
            String end_time_str = start_end[1];
            Date start_time = DateUtil.getDateFromFormat(df, start_time_str);
            Date end_time = DateUtil.getDateFromFormat(df, end_time_str);
            boolean result = false;
            try {
                // Both bounds are exclusive, so a date exactly at the start or the end is outside
                // the window. An exception during the comparison is logged and that window is
                // skipped.
                if (date.after(start_time) && date.before(end_time)) {
                    result = true;
                }
                if (result) {
                    return true;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return false;
    }

    public boolean checkBlockAreaNew(String blockArea) {
        // A null area never blocks.
        if (blockArea == null) {
            return false;
        }
        boolean checkCity = false;
        String areaInfo = CityUtils.getInstance().getDesc();
        // If the location text is null, startsWith throws inside the try. The catch leaves
        // checkCity false, and the analytics event records "null".
        try {
            // 定位失败，或全国屏蔽且用户在中国，直接屏蔽
            if ("失败省-失败市-失败isp".equals(areaInfo) || areaInfo.startsWith("失败") || (blockArea.contains("全国") && areaInfo.contains("中国"))) {
                checkCity = true;
            } else {
                String[] areaArr = blockArea.split(",");
                for (String areaTemp : areaArr) {
                    // Skipping blanks matters because areaInfo.contains("") is true. An empty
                    // entry from "a,,b" or a trailing comma would otherwise block every user.
                    if (StringUtils.isBlank(areaTemp)) {
                        continue;
                    }
                    if (areaInfo.contains(areaTemp)) {
                        checkCity = true;
                        break;
                    } else if ("国外".equals(areaTemp) && !areaInfo.contains("中国")) {
                        checkCity = true;
                        break;
                    }
                }
                //如果未匹配到，并且属于中国，并且屏蔽地区不是省份级别，尝试匹配出其对应的省份
                if (!checkCity && areaInfo.contains("中国")) {
                    // findOutProvinceByBlockArea returns true whenever the location cannot be
                    // parsed or either name is missing from the map. This fallback therefore
                    // blocks a located Chinese user whenever resolution fails for any non-blank
                    // entry.
                    for (String areaTemp : areaArr) {
                        if (findOutProvinceByBlockArea(areaInfo, areaTemp)) {
                            checkCity = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // Fires an analytics event on every call, including after an exception, with the raw
        // location text and the outcome.
        AnalyticsCore.getInstance().onEvent("block_result", "用户定位：" + areaInfo + "，是否屏蔽:" + checkCity);
        return checkCity;
    }

    /**
     * 如果未精确匹配到，并且属于中国，并且屏蔽地区不是省份级别，尝试匹配出其对应的省份
     */
    private boolean findOutProvinceByBlockArea(String areaInfo, String blockArea) {
        // Removes "省", "市" and "县" everywhere, then splits on '-'. Text with fewer than three
        // parts counts as a match.
        areaInfo = areaInfo.replaceAll("省", "").replaceAll("市", "").replaceAll("县", "");
        String[] areaInfoArr = areaInfo.split("-");
        if (areaInfoArr.length < 3) {
            return true;
        }

        String cityTemp = "";
        // Takes part index 2 as the place unless it is empty or contains "失败", and otherwise falls
        // back to index 1. A place that is still empty or failed counts as a match.
        if (!TextUtils.isEmpty(areaInfoArr[2]) && !areaInfoArr[2].contains("失败")) {
            cityTemp = areaInfoArr[2];
        } else {
            cityTemp = areaInfoArr[1];
        }

        if (cityTemp.contains("失败") || TextUtils.isEmpty(cityTemp)) {
            return true;
        }

        // The blocked entry is looked up as given, without stripping "市". If either name is
        // missing from the map, the result is a match.
        String areaInfoProvinceTemp = provinceMapOfCity.get(blockArea);
        String areaInfoCityTemp = provinceMapOfCity.get(cityTemp);
        if (TextUtils.isEmpty(areaInfoProvinceTemp) || TextUtils.isEmpty(areaInfoCityTemp)) {
            return true;
        } else {
            // An exact name match blocks. A same-province match blocks only when part 2 was empty.
            // Example: blockArea "广东" with parts [x, "广州", ""] resolves both names to "广东", so the
            // user is blocked.
            if (blockArea.equals(cityTemp)) {
                return true;
            } else if (TextUtils.isEmpty(areaInfoArr[2]) && areaInfoProvinceTemp != null && areaInfoProvinceTemp.equals(areaInfoCityTemp)) {
                Timber.e("匹配成功");
                return true;
            }
        }

        return false;
    }

    /**
     * 校验blockChannel是否可以去除
     */
    private boolean checkBlockItem(BlockConfigItem blockChannel, Date date) {
        // Applies when now falls in one of the item's time windows, and either every user
        // condition holds or the item targets blacklisted users and this user is one.
        return isBlockTime(blockChannel.getStartEndTime(), date) && (checkBlockCondition(blockChannel) || blockBlackListUsers(blockChannel));
    }

    private boolean blockBlackListUsers(BlockConfigItem blockChannel) {
        return blockChannel.isBlockBlacklistUsers() && UserSp.getInstance().isBlackListUsers();
    }

    public boolean checkBlockBack(BlockBackChannel blockBackChannel, String title) {
        // A null rule never blocks, and a null or empty title is treated as "".
        if (blockBackChannel == null) {
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // Passes needVip=true, so a whitelisted user is never blocked here. Otherwise the area,
        // points and experience must all match before any title checks run.
        boolean result = hasBlock(blockBackChannel.getArea(), blockBackChannel.getMinPoints(), blockBackChannel.getMinExp(), true);
        if (result) {
            // "YES" blocks every program on the channel regardless of title.
            if ("YES".equals(blockBackChannel.getIsBlockAllProgram())) {
                return true;
            }
            String epgTitles = blockBackChannel.getEpgTitles();
            if (!StringUtils.isEmpty(epgTitles)) {
                String[] epgTitleTempArray = epgTitles.split(",");
                for (String epgTitleTemp : epgTitleTempArray) {
                    // An empty entry from splitting, such as in "a,,b", matches every title
                    // because contains("") is true.
                    if (title.contains(epgTitleTemp)) {
                        //包含
                        Timber.e("yqy title=" + title + " contains epgTitleTemp=" + epgTitleTemp);
                        return true;
                    }
                }
            }
            String epgTitle = blockBackChannel.getEpgTitle();
            // An empty epgTitle matches every title. getEpgTitle must not return null, because
            // String.contains(null) throws.
            if (title.contains(epgTitle)) {
                //包含
                Timber.e("yqy title=" + title + " contains epgTitle=" + epgTitle);
                return true;
            }
        }
        return false;
    }

    public boolean hasBlock(String area, String minPoints, String minExp) {
        // The whitelist status is passed as needVip, so a whitelisted user always gets false.
        // Every other user goes through the area, points and experience checks.
        return hasBlock(area, minPoints, minExp, UserSp.getInstance().isWhiteListUsers());
    }

    public boolean hasBlock(String area, String minPoints, String minExp, boolean needVip) {
        // Blocked only when all three checks hold. With minPoints "100" and minExp "50", a user in
        // the area with 40 points and 60 experience is not blocked, because 60 ≥ 50.
        boolean result = true;
        if (needVip && UserSp.getInstance().isWhiteListUsers()) {
            result = false;
        } else {
            if (!checkBlockAreaNew(area) || !isBlockYunbi(minPoints) || !isBlockExp(minExp)) {
                result = false;
            }
        }
        return result;
    }


    /**
     * 根据频道信息查看该频道是否被屏蔽
     */

    public boolean hasBlock(String tvId) {
        // An empty id or a whitelisted user is never blocked. A DIY channel is blocked only for
        // blacklisted users, who then go through the normal checks. The user's own blockTvIds list
        // blocks outright. After that, global "-1" rules and then the channel's own rules are
        // checked, and the first rule that applies blocks.
        if (TextUtils.isEmpty(tvId)) {
            Timber.e("BlockUtils :tvId is null return false");
            return false;
        }
        if (UserSp.getInstance().isWhiteListUsers()) {
            return false;
        }
        if (DiyHelper.getInstance().isDiy(tvId)) {
            if (!UserSp.getInstance().isBlackListUsers()) {
                return false;
            }
        }
        List<String> specialBlockIds = UserSp.getInstance().getEntity().blockTvIds;
        if (specialBlockIds != null && specialBlockIds.contains(String.valueOf(tvId))) {
            return true;
        }
        // One timestamp is taken, so every rule is judged against the same instant.
        Date currentDate = new Date();
        // Rules indexed under "-1" are checked for every channel id.
        List<BlockConfigItem> blockAnyChannelListTemp = ConfigUtils.getInstance().getBlockChannelMap().get("-1");
        BlockConfigItem blockChannel;
        if (blockAnyChannelListTemp != null && blockAnyChannelListTemp.size() > 0) {
            for (int i = 0; i < blockAnyChannelListTemp.size(); i++) {
                blockChannel = blockAnyChannelListTemp.get(i);
                if (blockChannel != null) {
                    Timber.e("BlockUtils :" + tvId + ": blockChannel A =" + blockChannel.toString());
                    if (checkBlockItem(blockChannel, currentDate)) {
                        Timber.e("BlockUtils :" + tvId + ": blockChannel A =" + blockChannel.toString());
                        return true;
                    }
                }
            }
        }
        // A channel with no rules of its own is unblocked once no global rule applied.
        List<BlockConfigItem> blockChannelListTemp = ConfigUtils.getInstance().getBlockChannelMap().get(tvId);
        if (blockChannelListTemp == null || blockChannelListTemp.size() == 0) {
            return false;
        }
        for (int i = 0; i < blockChannelListTemp.size(); i++) {
            blockChannel = blockChannelListTemp.get(i);
            if (checkBlockItem(blockChannel, currentDate)) {
                Timber.tag(TAG).e(tvId + ": blockChannel B =" + blockChannel.toString());
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isStaticFrame(int tvId) {
        BlockConfigItem blockChannel = getBlockChannel(tvId);
        // True only when some rule applies. Then either the rule's static-frame flag is "YES" or
        // the user entity is marked as a blocked user.
        return blockChannel != null && ("YES".equals(blockChannel.getIfStaticFrame()) || UserSp.getInstance().getEntity().isBlockUser());
    }

    public synchronized boolean isHiddenList(int tvId) {
        BlockConfigItem blockChannel = getBlockChannel(tvId);
        // False when no rule applies or the flag is anything other than "YES".
        return blockChannel != null && "YES".equals(blockChannel.getIfHiddenList());
    }

    public synchronized boolean isHiddenFav(int tvId) {
        BlockConfigItem blockChannel = getBlockChannel(tvId);
        return blockChannel != null && "YES".equals(blockChannel.getIfHiddenFav());
    }

    public BlockConfigItem getBlockChannel(int tvId) {
        return getBlockChannel(String.valueOf(tvId));
    }

    public BlockConfigItem getBlockChannel(String tvId) {
        // Follows the same order as hasBlock(String) but returns the matching rule, and it has no
        // DIY exemption. Null means not blocked.
        if (TextUtils.isEmpty(tvId)) {
            Timber.tag(TAG).e(" :tvId is null return false");
            return null;
        }
        if (UserSp.getInstance().isWhiteListUsers()) {
            return null;
        }

        List<String> specialBlockIds = UserSp.getInstance().getEntity().blockTvIds;
        if (specialBlockIds != null) {
            // Ids are compared as strings, so the list elements are passed through String.valueOf.
            for (Object specialBlockId : specialBlockIds) {
                if (tvId.equals(String.valueOf(specialBlockId))) {
                    // A user-specific block gets a new item with only the id and the static-frame
                    // flag set. No configured rule is consulted for it.
                    BlockConfigItem blockConfigItem = new BlockConfigItem();
                    blockConfigItem.setTvId(String.valueOf(specialBlockId));
                    blockConfigItem.setIfStaticFrame("YES");
                    return blockConfigItem;
                }
            }
        }

        Date currentDate = new Date();
        List<BlockConfigItem> blockAnyChannelListTemp = ConfigUtils.getInstance().getBlockChannelMap().get("-1");
        BlockConfigItem blockChannel;
        if (blockAnyChannelListTemp != null && blockAnyChannelListTemp.size() > 0) {
            for (int i = 0; i < blockAnyChannelListTemp.size(); i++) {
                blockChannel = blockAnyChannelListTemp.get(i);
                if (blockChannel != null) {
                    Timber.tag(TAG).e(tvId + ": blockChannel A =" + blockChannel.toString());
                    if (checkBlockItem(blockChannel, currentDate)) {
                        Timber.tag(TAG).e(tvId + ": blockChannel A =" + blockChannel.toString());
                        return blockChannel;
                    }
                }
            }
        }

        List<BlockConfigItem> blockChannelListTemp = ConfigUtils.getInstance().getBlockChannelMap().get(tvId);
        if (blockChannelListTemp == null || blockChannelListTemp.size() == 0) {
            return null;
        }

        for (int i = 0; i < blockChannelListTemp.size(); i++) {
            blockChannel = blockChannelListTemp.get(i);
            if (checkBlockItem(blockChannel, currentDate)) {
                Timber.tag(TAG).e(tvId + ": blockChannel B =" + blockChannel.toString());
                return blockChannel;
            }
        }
        return null;
    }

    public boolean isBlockBackChannel(String tvId, String title) {
        // A whitelisted user is never blocked. Global "-1" playback rules are checked first, each
        // with the title.
        if (TextUtils.isEmpty(tvId)) {
            Timber.tag(TAG).e(" :tvId is null return false");
            return false;
        }
        if (UserSp.getInstance().isWhiteListUsers()) {
            return false;
        }
        List<BlockBackChannel> blockAnyChannelListTemp = ConfigUtils.getInstance().getBlockBackChannelHashMap().get("-1");

        BlockBackChannel blockBackChannel;
        if (blockAnyChannelListTemp != null && blockAnyChannelListTemp.size() > 0) {
            for (int i = 0; i < blockAnyChannelListTemp.size(); i++) {
                blockBackChannel = blockAnyChannelListTemp.get(i);
                if (blockBackChannel != null && checkBlockBack(blockBackChannel, title)) {
                    return true;
                }
            }
        }
        // A channel with no playback rules of its own is unblocked here, even for a blacklisted
        // user.
        List<BlockBackChannel> blockChannelListTemp = ConfigUtils.getInstance().getBlockBackChannelHashMap().get(tvId);
        if (blockChannelListTemp == null || blockChannelListTemp.size() == 0) {
            Timber.tag(TAG).e(tvId + ": no isBlockBackChannel return false");
            return false;
        }


        // A blacklisted user is blocked on any channel with at least one playback rule, before any
        // title is matched.
        if (UserSp.getInstance().isBlackListUsers()) {
            Timber.tag(TAG).e(tvId + ": isBlackListUsers");
            return true;
        }
        for (int i = 0; i < blockChannelListTemp.size(); i++) {
            blockBackChannel = blockChannelListTemp.get(i);
            if (checkBlockBack(blockBackChannel, title)) {
                Timber.tag(TAG).e(tvId + ": blockBackChannel C =" + blockBackChannel.toString());
                return true;
            }
        }
        return false;
    }

    public String getBlockBackChannelTitle(String tvId, String title) {
        // Follows the same lookup order as isBlockBackChannel but has no blacklist shortcut. It
        // returns the replacement title of the first rule that applies, and "" when none applies.
        if (TextUtils.isEmpty(tvId)) {
            return "";
        }
        if (UserSp.getInstance().isWhiteListUsers()) {
            return "";
        }
        List<BlockBackChannel> blockAnyChannelListTemp = ConfigUtils.getInstance().getBlockBackChannelHashMap().get("-1");

        BlockBackChannel blockBackChannel;
        if (blockAnyChannelListTemp != null && blockAnyChannelListTemp.size() > 0) {
            for (int i = 0; i < blockAnyChannelListTemp.size(); i++) {
                blockBackChannel = blockAnyChannelListTemp.get(i);
                if (blockBackChannel != null && checkBlockBack(blockBackChannel, title)) {
                    return blockBackChannel.getReplaceTitle();
                }
            }
        }
        List<BlockBackChannel> blockChannelListTemp = ConfigUtils.getInstance().getBlockBackChannelHashMap().get(tvId);
        if (blockChannelListTemp == null || blockChannelListTemp.size() <= 0) {
            return "";
        }
        Timber.tag(TAG).e(tvId + ": no isBlockBackChannel return false");
        for (int i = 0; i < blockChannelListTemp.size(); i++) {
            blockBackChannel = blockChannelListTemp.get(i);
            if (blockBackChannel != null && checkBlockBack(blockBackChannel, title)) {
                return blockBackChannel.getReplaceTitle();
            }
        }
        return "";
    }
}
