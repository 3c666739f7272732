// Part of the cloud server stand-in (CloudServer): each device's cloud video (recorded whole
// minutes per day) and event points, on the paths the cloud playback reads, and the media the
// playlists point at: every minute is one segment, the same minute of black video
// (stubs/server/cloud_segment.ts, 32x18 H.264 in MPEG-TS, made once with ffmpeg:
// ffmpeg -f lavfi -i color=c=black:s=32x18:r=0.2 -t 60 -c:v libx264 -preset veryslow -crf 51
//   -x264-params keyint=12 -pix_fmt yuv420p -f mpegts cloud_segment.ts).
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/*
 * Replies, in the shapes the cloud playback reads:
 *   /ppstrongs/cloudstorage/video/day   {month "yyyy/MM"} → "month" ("%04d/%02d"), "vedioDays":
 *       {deviceID: Base64 of 4 bytes, day d at bit d%8 of byte d/8}
 *   /ppstrongs/cloudstorage/video/min   {day "yyyy/MM/dd"} → "day" (as sent), "firstMinutes":
 *       {"v": "yyyy/MM/dd/HH/mm/ss" of the first video}, "vedioMins": {"v": Base64 of 180 bytes,
 *       minute m at bit 7-m%8 of byte m/8; "" for a day without video}
 *   /ppstrongs/cloudstorage/video/list  {startTime, endTime "yyyy/MM/dd/HH/mm/ss"} → "vedioInfo"
 *       (an m3u8 playlist of the recorded minutes in that window, each segment with its
 *       #EXT-X-PROGRAM-DATE-TIME), "startTime"/"endTime" of the video in it (the window itself
 *       when it has none)
 *   /ppstrongs/cloudstorage/media/<deviceID>/<yyyyMMddHHmm>.ts   one minute's segment
 *   /ppstrongs/getAlertDatePoint.action {alertDate "yyyyMMdd"} → "points": [{"time": "HH:mm:ss"}]
 */
public final class CloudVideo {
    private static final String MEDIA = "/ppstrongs/cloudstorage/media/";

    private final Accounts mAccounts;
    /** deviceID → day "yyyy-MM-dd" → recorded minutes of the day. */
    private final Map<String, Map<String, TreeSet<Integer>>> mMinutes = new HashMap<>();
    /** deviceID → day "yyyy-MM-dd" → event times "HH:mm:ss". */
    private final Map<String, Map<String, TreeSet<String>>> mEvents = new HashMap<>();
    private byte[] mSegment;

    CloudVideo(CloudServer server, Accounts accounts) {
        mAccounts = accounts;
        server.route("/ppstrongs/cloudstorage/video/day", this::days);
        server.route("/ppstrongs/cloudstorage/video/min", this::minutes);
        server.route("/ppstrongs/cloudstorage/video/list", this::list);
        server.route(MEDIA, this::media);
        server.route("/ppstrongs/getAlertDatePoint.action", this::events);
        reset();
    }

    synchronized void reset() {
        mMinutes.clear();
        mEvents.clear();
    }

    /** Records a device's video on a day ("yyyy-MM-dd") from start to end ("HH:mm", end excluded). */
    public synchronized void addRecording(String deviceID, String day, String start, String end) {
        TreeSet<Integer> minutes = mMinutes.computeIfAbsent(deviceID, key -> new TreeMap<>())
                .computeIfAbsent(day, key -> new TreeSet<>());
        for (int minute = minute(start); minute < minute(end); minute++) {
            minutes.add(minute);
        }
    }

    /** Adds an event point on a day ("yyyy-MM-dd") at a time ("HH:mm:ss"). */
    public synchronized void addEvent(String deviceID, String day, String time) {
        mEvents.computeIfAbsent(deviceID, key -> new TreeMap<>())
                .computeIfAbsent(day, key -> new TreeSet<>()).add(time);
    }

    /** The media URLs of every recorded minute of a device's day, in order. */
    public synchronized List<String> mediaUrls(String deviceID, String day) {
        List<String> urls = new ArrayList<>();
        for (int minute : minutes(deviceID, day)) {
            urls.add(url(deviceID, day, minute));
        }
        return urls;
    }

    private static int minute(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    private TreeSet<Integer> minutes(String deviceID, String day) {
        return mMinutes.getOrDefault(deviceID, new TreeMap<>()).getOrDefault(day, new TreeSet<>());
    }

    private static String url(String deviceID, String day, int minute) {
        return CloudServer.API_SERVER + MEDIA + deviceID + "/" + day.replace("-", "")
                + String.format("%02d%02d", minute / 60, minute % 60) + ".ts";
    }

    /** "yyyy/MM/dd…" (any number sizes) → "yyyy-MM-dd". */
    private static String day(String slashed) {
        String[] parts = slashed.split("/");
        return String.format("%04d-%02d-%02d", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2]));
    }

    private static String clock(String day, int second) {
        return day.replace("-", "/") + String.format("/%02d/%02d/%02d", second / 3600, second / 60 % 60, second % 60);
    }

    private static Reply notLoggedIn() throws Exception {
        return CloudServer.error(Accounts.NOT_LOGGED_IN);
    }

    private synchronized Reply days(Request request) throws Exception {
        if (mAccounts.session(request) == null) {
            return notLoggedIn();
        }
        String[] month = request.param("month").split("/");
        String prefix = String.format("%04d-%02d-", Integer.parseInt(month[0]), Integer.parseInt(month[1]));
        byte[] bits = new byte[4];
        for (Map.Entry<String, TreeSet<Integer>> day
                : mMinutes.getOrDefault(request.param("deviceID"), new TreeMap<>()).entrySet()) {
            if (day.getKey().startsWith(prefix) && !day.getValue().isEmpty()) {
                int d = Integer.parseInt(day.getKey().substring(prefix.length()));
                bits[d / 8] |= 1 << (d % 8);
            }
        }
        return CloudServer.json(CloudServer.ok()
                .put("month", prefix.substring(0, 7).replace("-", "/"))
                .put("vedioDays", new JSONObject().put(request.param("deviceID"), Base64.getEncoder().encodeToString(bits))));
    }

    private synchronized Reply minutes(Request request) throws Exception {
        if (mAccounts.session(request) == null) {
            return notLoggedIn();
        }
        String day = day(request.param("day"));
        TreeSet<Integer> minutes = minutes(request.param("deviceID"), day);
        byte[] bits = new byte[180];
        for (int minute : minutes) {
            bits[minute / 8] |= 1 << (7 - minute % 8);
        }
        return CloudServer.json(CloudServer.ok()
                .put("day", request.param("day"))
                .put("firstMinutes", new JSONObject().put("v", minutes.isEmpty() ? "" : clock(day, minutes.first() * 60)))
                .put("vedioMins", new JSONObject().put("v", minutes.isEmpty() ? "" : Base64.getEncoder().encodeToString(bits))));
    }

    private synchronized Reply list(Request request) throws Exception {
        if (mAccounts.session(request) == null) {
            return notLoggedIn();
        }
        String startTime = request.param("startTime");
        String endTime = request.param("endTime");
        String day = day(startTime);
        String[] from = startTime.split("/");
        String[] to = endTime.split("/");
        int start = Integer.parseInt(from[3]) * 3600 + Integer.parseInt(from[4]) * 60 + Integer.parseInt(from[5]);
        int end = Integer.parseInt(to[3]) * 3600 + Integer.parseInt(to[4]) * 60 + Integer.parseInt(to[5]);
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:60\n#EXT-X-MEDIA-SEQUENCE:0\n");
        int first = -1;
        int last = -1;
        for (int minute : minutes(request.param("deviceID"), day)) {
            if (minute * 60 < start || minute * 60 > end) {
                continue;
            }
            if (last >= 0 && minute != last + 1) {
                playlist.append("#EXT-X-DISCONTINUITY\n");
            }
            first = first < 0 ? minute : first;
            last = minute;
            playlist.append("#EXT-X-PROGRAM-DATE-TIME:").append(day)
                    .append(String.format("T%02d:%02d:00\n", minute / 60, minute % 60))
                    .append("#EXTINF:60.0,\n")
                    .append(url(request.param("deviceID"), day, minute)).append('\n');
        }
        playlist.append("#EXT-X-ENDLIST\n");
        return CloudServer.json(CloudServer.ok()
                .put("index", request.param("index"))
                .put("startTime", first < 0 ? startTime : clock(day, first * 60))
                .put("endTime", first < 0 ? endTime : clock(day, last * 60 + 59))
                .put("vedioInfo", playlist.toString()));
    }

    private synchronized Reply media(Request request) throws IOException {
        String[] path = request.path.substring(MEDIA.length()).split("/");
        if (path.length != 2 || !path[1].matches("\\d{12}\\.ts")) {
            return CloudServer.notFound();
        }
        String name = path[1];
        String day = name.substring(0, 4) + "-" + name.substring(4, 6) + "-" + name.substring(6, 8);
        int minute = Integer.parseInt(name.substring(8, 10)) * 60 + Integer.parseInt(name.substring(10, 12));
        if (!minutes(path[0], day).contains(minute)) {
            return CloudServer.notFound();
        }
        if (mSegment == null) {
            mSegment = Files.readAllBytes(CloudServer.stubFile("cloud_segment.ts").toPath());
        }
        return new Reply(200, "video/mp2t", mSegment);
    }

    private synchronized Reply events(Request request) throws Exception {
        if (mAccounts.session(request) == null) {
            return notLoggedIn();
        }
        String date = request.param("alertDate");
        String day = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
        JSONArray points = new JSONArray();
        for (String time : mEvents.getOrDefault(request.param("deviceID"), new TreeMap<>()).getOrDefault(day, new TreeSet<>())) {
            points.put(new JSONObject().put("time", time));
        }
        return CloudServer.json(CloudServer.ok().put("alertDate", date).put("points", points));
    }
}
