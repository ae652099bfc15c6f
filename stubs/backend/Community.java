/*
 * The backend stand-in's snapshot square (ACCommunity, see Backend): members' posts and what
 * other members do with them, all in memory:
 *   - a member joins the square with a nickname of their own phone's last digits (insertUser,
 *     or on first asking for their profile), changes nickname, introduction and background
 *     (updateUser; a nickname another member has is refused), finds others by nickname;
 *   - posts (postTag, updateTag, deleteTag) carry the pictures the app uploaded, topics of the
 *     square's topic table and the place the member picked; they are published at once, newest
 *     first in the recommended feed, by topic, by place (most liked or newest) and by member;
 *   - follows (toFollowUser, cancelFollowUser) give the follow feed, follow and fan lists and
 *     each author's follow state as the viewer sees it ("0" followed, "1" each other, "2" not);
 *   - likes (doLike), reports of a post (one of each type a member), and the messages they bring
 *     to the author: likes, new fans and system notes, counted until read.
 * The airline's own account opens the square with a few posts of its own on each topic (a small
 * reference table below); their pictures are plain placeholders served under /files/community/.
 * Members of the stand-in's staff have none of the toolbox's rights (doToolBox).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Community {

    /** The airline's own account. */
    static final String OFFICIAL = "talrarix";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;

    /** The square's topics: id, name, introduction. */
    private static final String[][] TOPICS = {
            {"T1", "Window seat", "The view from your seat: clouds, coasts and cities from above."},
            {"T2", "Airport eats", "What you ate before boarding, and where to find it."},
            {"T3", "Cities we fly to", "Streets, sights and food of the places on our map."},
    };

    /** The airline's own posts: id, topic, airport of the place, days ago, title, text. */
    private static final String[][] SEEDS = {
            {"P1", "T1", "PEK", "3", "Sunrise over the Yan mountains", "Taken from 11A on the first flight out of Beijing."},
            {"P2", "T2", "CTU", "2", "Hotpot before take-off", "Terminal 2 has a hotpot bar past security; the mild broth is mild indeed."},
            {"P3", "T3", "SHA", "1", "The Bund by night", "A short ride from Hongqiao, and the lights are on until eleven."},
    };

    static final class Profile {
        String userId, nickName, profile = "", background = "", headUrl = "", ipLocation = "";
        boolean official;
        LocalDateTime created = LocalDateTime.now();
    }

    static final class Post {
        String id, userId, title, content, place = "", placeId = "", lat = "", lon = "";
        JSONArray images = new JSONArray(), topics = new JSONArray();
        LocalDateTime time = LocalDateTime.now();
        int views;
        /** Likes by member, with the time. */
        final Map<String, LocalDateTime> likes = new ConcurrentHashMap<>();
    }

    private static final Map<String, Profile> PROFILES = new ConcurrentHashMap<>();
    private static final List<Post> POSTS = new CopyOnWriteArrayList<>();
    /** Follows: follower -> (followed -> since). */
    private static final Map<String, Map<String, LocalDateTime>> FOLLOWS = new ConcurrentHashMap<>();
    /** The system notes of each member, newest first. */
    private static final Map<String, List<JSONObject>> NOTES = new ConcurrentHashMap<>();
    /** When each member last read each kind of message ("like", "follow", "system") and the follow feed ("feed"). */
    private static final Map<String, Map<String, LocalDateTime>> READ = new ConcurrentHashMap<>();
    /** Reports: "post/member/type". */
    private static final Set<String> REPORTS = ConcurrentHashMap.newKeySet();
    /** Places by name, each with its id. */
    private static final Map<String, String> PLACES = new ConcurrentHashMap<>();
    private static final AtomicLong SERIAL = new AtomicLong();

    private Community() {
    }

    /** Registers a procedure of the square, which the airline's own posts open. */
    private static void on(String procedure, Backend.Procedure answer) {
        Backend.register("ACCommunity", procedure, call -> {
            seed();
            return answer.answer(call);
        });
    }

    static void register() {
        on("insertUser", call -> call.user == null ? signIn(call)
                : call.ok().put("data", person(call, profile(call.user))));
        on("qureryUser", Community::user);
        on("updateUser", Community::updateUser);
        on("qureryBackgroundimage", call -> {
            JSONArray list = new JSONArray();
            int[] colours = {0x4A90C2, 0xE8A33D, 0x5BA56E, 0x9B6BB3};
            for (int i = 0; i < colours.length; i++) {
                list.put(new JSONObject().put("imageUrl", Backend.start() + picture("background-" + (i + 1), 750, 420, colours[i])));
            }
            return call.ok().put("data", list);
        });
        on("qryValidTopics", call -> {
            JSONArray list = new JSONArray();
            for (String[] t : TOPICS) list.put(new JSONObject().put("topicId", t[0]).put("topicName", t[1]).put("topicRemark", t[2]));
            return call.ok().put("data", list);
        });
        on("postTag", call -> post(call, null));
        on("updateTag", call -> post(call, find(call.param("postId"))));
        on("deleteTag", call -> {
            if (call.user == null) return signIn(call);
            Post p = find(call.param("postId"));
            if (p == null) return gone(call);
            if (!p.userId.equals(call.user.userId)) return call.fail("06080240", "Only the author can delete this snapshot");
            POSTS.remove(p);
            return call.ok();
        });
        on("qryRecommendInfos", Community::recommend);
        on("readilyPhotographFollowPage", Community::followFeed);
        on("readilyPhotographTopicPage", Community::topicPage);
        on("readilyPhotographLocationPage", Community::placePage);
        on("qryMyNote", call -> memberPage(call, "mine"));
        on("qryMyLike", call -> memberPage(call, "liked"));
        on("qryOtherNot", call -> memberPage(call, "other"));
        on("readilyPhotographContentDetails", Community::details);
        on("postBrowseTag", call -> {
            JSONArray ids = call.params.optJSONArray("postIds");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                Post p = find(ids.optString(i));
                if (p != null) p.views++;
            }
            return call.ok();
        });
        on("doLike", Community::like);
        on("toFollowUser", call -> follow(call, true));
        on("cancelFollowUser", call -> follow(call, false));
        on("getUserFollwList", call -> friends(call, true));
        on("getUserFensiList", call -> friends(call, false));
        on("qureryUserByNickName", Community::search);
        on("postComplainTag", Community::report);
        on("likeMessageList", call -> messages(call, "like"));
        on("followMessageList", call -> messages(call, "follow"));
        on("qureryMessage", call -> messages(call, "system"));
        on("unreadBubbleNumber", call -> {
            if (call.user == null) return signIn(call);
            String me = call.user.userId;
            return call.ok().put("data", new JSONObject().put("likeBubbleNumber", "" + unread(me, "like"))
                    .put("followBubbleNumber", "" + unread(me, "follow")).put("systemBubbleNumber", "" + unread(me, "system")));
        });
        on("messageAllRead", call -> {
            if (call.user == null) return signIn(call);
            for (String kind : new String[]{"like", "follow", "system"}) read(call.user.userId, kind);
            return call.ok();
        });
        on("doToolBox", call -> call.user == null ? signIn(call)
                : call.ok().put("data", new JSONObject().put("toolBoxDTOList", new JSONArray())));
    }

    private static JSONObject signIn(Backend.Call call) {
        return call.fail("04000001", "Please sign in");
    }

    private static JSONObject gone(Backend.Call call) {
        return call.fail("06080220", "This snapshot has been deleted");
    }

    /** The airline's account and its posts, a few days old. */
    private static synchronized void seed() {
        if (PROFILES.containsKey(OFFICIAL)) return;
        Profile o = new Profile();
        o.userId = OFFICIAL;
        o.nickName = "Talrarix";
        o.official = true;
        o.profile = "The airline's own snapshots. Follow us for news from our routes.";
        try {
            o.headUrl = Backend.start() + picture("head-" + OFFICIAL, 120, 120, 0x00856F);
            for (String[] s : SEEDS) {
                Post p = new Post();
                p.id = s[0];
                p.userId = OFFICIAL;
                p.title = s[4];
                p.content = s[5];
                p.time = LocalDateTime.now().minusDays(Integer.parseInt(s[3]));
                p.place = Flights.airportName(s[2]);
                p.placeId = placeId(p.place);
                Flights.Airport a = Flights.airports().get(s[2]);
                if (a != null && !Double.isNaN(a.lat)) {
                    p.lat = "" + a.lat;
                    p.lon = "" + a.lon;
                }
                String url = Backend.start() + picture(s[0], 750, 560, s[1].equals("T1") ? 0x3F7FBF : s[1].equals("T2") ? 0xC9713C : 0x6A8F3A);
                p.images.put(new JSONObject().put("order", 0).put("sourceUrl", url).put("zipUrl", url).put("width", 750).put("height", 560));
                for (String[] t : TOPICS) if (t[0].equals(s[1])) p.topics.put(new JSONObject().put("topicId", t[0]).put("topicName", t[1]));
                POSTS.add(p);
            }
        } catch (Exception e) {
            Backend.log("community seed: " + e);
        }
        PROFILES.put(OFFICIAL, o);
    }

    /** The member's profile on the square, made on first use. */
    static Profile profile(Accounts.Account a) {
        return PROFILES.computeIfAbsent(a.userId, k -> {
            Profile p = new Profile();
            p.userId = a.userId;
            p.nickName = "Traveller " + a.phone.substring(Math.max(0, a.phone.length() - 4));
            p.ipLocation = "86".equals(a.areaCode) ? "China" : "";
            note(a.userId, "Welcome to the snapshot square", "Share your trips",
                    "Post the pictures of your journeys, follow other travellers and like what you see.");
            return p;
        });
    }

    private static String placeId(String place) {
        return place.isEmpty() ? "" : PLACES.computeIfAbsent(place, k -> "L" + (PLACES.size() + 1));
    }

    static Post find(String id) {
        for (Post p : POSTS) if (p.id.equals(id)) return p;
        return null;
    }

    private static boolean follows(String a, String b) {
        return FOLLOWS.getOrDefault(a, Map.of()).containsKey(b);
    }

    /** The follow state of member b as member a sees it: "0" followed, "1" each other, "2" not. */
    private static String followStatus(String a, String b) {
        if (a == null || !follows(a, b)) return "2";
        return follows(b, a) ? "1" : "0";
    }

    private static int fans(String userId) {
        int n = 0;
        for (Map<String, LocalDateTime> f : FOLLOWS.values()) if (f.containsKey(userId)) n++;
        return n;
    }

    private static String ago(LocalDateTime t) {
        long minutes = Math.max(1, Duration.between(t, LocalDateTime.now()).toMinutes());
        if (minutes < 60) return minutes + (minutes == 1 ? " minute" : " minutes");
        if (minutes < 24 * 60) return minutes / 60 + (minutes < 120 ? " hour" : " hours");
        long days = minutes / (24 * 60);
        return days + (days == 1 ? " day" : " days");
    }

    /** A member's profile as the app reads it (SnapPersonModel), seen by the viewer. */
    private static JSONObject person(Backend.Call call, Profile p) throws Exception {
        int likes = 0;
        for (Post post : POSTS) if (post.userId.equals(p.userId)) likes += post.likes.size();
        return new JSONObject().put("userId", p.userId).put("nickName", p.nickName).put("defaultNickName", p.nickName)
                .put("personalProfile", p.profile).put("backgroundImage", p.background).put("headUrl", p.headUrl)
                .put("offcialAccount", p.official ? "1" : "0").put("accountLabel", p.official ? "1" : "0")
                .put("creatTime", STAMP.format(p.created)).put("ifLocked", 0)
                .put("followStatus", followStatus(call.user == null ? null : call.user.userId, p.userId))
                .put("follwCount", "" + FOLLOWS.getOrDefault(p.userId, Map.of()).size()).put("fensiCount", "" + fans(p.userId))
                .put("dianzanCount", "" + likes).put("ifRead", "1").put("ipLocation", p.ipLocation).put("gender", "");
    }

    /** A post as the app reads it (SnapshotModel), seen by the viewer. */
    private static JSONObject row(Backend.Call call, Post p) throws Exception {
        Profile author = PROFILES.get(p.userId);
        String me = call.user == null ? null : call.user.userId;
        JSONObject first = p.images.optJSONObject(0);
        JSONObject topic = p.topics.optJSONObject(0);
        return new JSONObject().put("postId", p.id).put("userId", p.userId).put("title", p.title).put("content", p.content)
                .put("imageUrl", first == null ? "" : first.optString("zipUrl")).put("imageInfoList", p.images)
                .put("topicList", p.topics).put("topicId", topic == null ? "" : topic.optString("topicId"))
                .put("topicName", topic == null ? "" : topic.optString("topicName"))
                .put("createTime", STAMP.format(p.time)).put("timeCycle", ago(p.time)).put("status", "1")
                .put("totalLike", p.likes.size()).put("lastTotalLike", "" + p.likes.size())
                .put("ifLikeed", me != null && p.likes.containsKey(me) ? "Y" : "N").put("ifPrized", "0")
                .put("officialPost", author != null && author.official ? "1" : "0").put("ifMyNote", p.userId.equals(me) ? "Y" : "N")
                .put("publishLocation", p.place).put("locationId", p.placeId)
                .put("publishLocationLa", p.lat).put("publishLocationLo", p.lon)
                .put("userIdNickName", author == null ? "" : author.nickName).put("userIdHeadPhoto", author == null ? "" : author.headUrl)
                .put("followStatus", followStatus(me, p.userId)).put("noteLabel", "");
    }

    /** Up to a page of the posts after the one last seen. */
    private static JSONArray page(Backend.Call call, List<Post> posts) throws Exception {
        String last = call.param("lastViewPostId");
        int from = 0;
        for (int i = 0; !last.isEmpty() && i < posts.size(); i++) if (posts.get(i).id.equals(last)) from = i + 1;
        JSONArray out = new JSONArray();
        for (int i = from; i < posts.size() && out.length() < PAGE; i++) out.put(row(call, posts.get(i)));
        return out;
    }

    private static List<Post> newest(java.util.function.Predicate<Post> keep) {
        List<Post> list = new ArrayList<>();
        for (Post p : POSTS) if (keep.test(p)) list.add(p);
        list.sort(Comparator.comparing((Post p) -> p.time).reversed());
        return list;
    }

    private static JSONObject user(Backend.Call call) throws Exception {
        if (call.user == null) return signIn(call);
        String other = call.param("otherUserId");
        Profile p = other.isEmpty() ? profile(call.user) : PROFILES.get(other);
        if (p == null) return call.fail("06080230", "This member is not on the square");
        return call.ok().put("data", person(call, p));
    }

    private static JSONObject updateUser(Backend.Call call) throws Exception {
        if (call.user == null) return signIn(call);
        Profile me = profile(call.user);
        if (call.params.has("backgroundImage")) {
            me.background = call.param("backgroundImage");
            return call.ok();
        }
        String name = call.param("nickName").trim();
        if (name.length() <= 3) return call.fail("06080250", "A nickname needs more than three characters");
        for (Profile p : PROFILES.values()) {
            if (p != me && p.nickName.equalsIgnoreCase(name)) return call.fail("06080251", "The nickname " + name + " is taken");
        }
        me.nickName = name;
        me.profile = call.param("personalProfile");
        return call.ok();
    }

    /** A new post, or the member's own post changed; published at once. */
    private static JSONObject post(Backend.Call call, Post old) throws Exception {
        if (call.user == null) return signIn(call);
        if (old == null && !call.param("postId").isEmpty()) return gone(call);
        if (old != null && !old.userId.equals(call.user.userId)) return call.fail("06080240", "Only the author can edit this snapshot");
        JSONArray sent = new JSONArray(call.param("imageInfos").isEmpty() ? "[]" : call.param("imageInfos"));
        JSONArray images = new JSONArray();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject m = sent.getJSONObject(i);
            if (m.optString("sourceUrl").isEmpty()) continue;
            images.put(new JSONObject().put("order", i).put("sourceUrl", m.optString("sourceUrl"))
                    .put("zipUrl", m.optString("zipUrl", m.optString("sourceUrl"))).put("width", m.optInt("width"))
                    .put("height", m.optInt("height")));
        }
        if (images.length() == 0) return call.fail("06080210", "Please add at least one picture");
        Post p = old != null ? old : new Post();
        if (old == null) {
            p.id = "S" + SERIAL.incrementAndGet();
            p.userId = call.user.userId;
        }
        p.title = call.param("title");
        p.content = call.param("content");
        p.images = images;
        p.topics = new JSONArray();
        JSONArray topics = call.params.optJSONArray("topicInfos");
        for (int i = 0; topics != null && i < topics.length(); i++) {
            String id = topics.getJSONObject(i).optString("topicId");
            for (String[] t : TOPICS) if (t[0].equals(id)) p.topics.put(new JSONObject().put("topicId", t[0]).put("topicName", t[1]));
        }
        p.place = call.param("publishLocation").isEmpty() ? call.param("publishLocationCity") : call.param("publishLocation");
        p.placeId = placeId(p.place);
        p.lat = call.param("publishLocationLa");
        p.lon = call.param("publishLocationLo");
        profile(call.user);
        if (old == null) {
            POSTS.add(p);
            note(call.user.userId, "Your snapshot is published", p.title.isEmpty() ? "Snapshot" : p.title,
                    "Everyone on the square can see it now.");
        }
        return call.ok().put("postId", p.id);
    }

    /** The recommended feed: every post, newest first; the first page has the topics' banners. */
    private static JSONObject recommend(Backend.Call call) throws Exception {
        JSONObject data = new JSONObject().put("postInfos", page(call, newest(p -> true)))
                .put("queryTime", STAMP.format(LocalDateTime.now()));
        if (call.param("lastViewPostId").isEmpty()) {
            JSONArray banners = new JSONArray();
            for (String[] t : TOPICS) {
                banners.put(new JSONObject().put("id", t[0]).put("imageName", t[1]).put("jumpParam", "URL").put("status", "1")
                        .put("imageUrl", Backend.start() + picture("topic-" + t[0], 750, 300, 0x2B5F8A))
                        .put("jumpUrl", "https://m.carrier.example/ac/c/invoke/snapTopic@pg?topicId=" + t[0]));
            }
            data.put("bannerInfos", banners);
        }
        if (call.user != null) {
            String me = call.user.userId;
            LocalDateTime seen = READ.getOrDefault(me, Map.of()).getOrDefault("feed", LocalDateTime.MIN);
            boolean fresh = false;
            for (Post p : POSTS) fresh |= follows(me, p.userId) && p.time.isAfter(seen);
            int unread = unread(me, "like") + unread(me, "follow") + unread(me, "system");
            data.put("followRedpoint", fresh ? "Y" : "N").put("msgRedpoint", unread > 0 ? "Y" : "N");
        }
        return call.ok().put("data", data);
    }

    /** The posts of the members the user follows, and their pictures for the header. */
    private static JSONObject followFeed(Backend.Call call) throws Exception {
        if (call.user == null) return signIn(call);
        String me = call.user.userId;
        read(me, "feed");
        JSONArray heads = new JSONArray();
        for (String id : FOLLOWS.getOrDefault(me, Map.of()).keySet()) {
            Profile p = PROFILES.get(id);
            if (p != null) heads.put(p.headUrl);
        }
        return call.ok().put("data", new JSONObject().put("followPhotoList", heads)
                .put("postInfos", page(call, newest(p -> follows(me, p.userId)))));
    }

    private static JSONObject topicPage(Backend.Call call) throws Exception {
        String[] topic = null;
        for (String[] t : TOPICS) if (t[0].equals(call.param("topicId"))) topic = t;
        if (topic == null) return call.fail("06080260", "This topic has ended");
        String id = topic[0];
        List<Post> posts = newest(p -> p.topics.toString().contains("\"" + id + "\""));
        Set<String> members = ConcurrentHashMap.newKeySet();
        for (Post p : posts) members.add(p.userId);
        JSONObject banner = new JSONObject().put("topicId", id).put("topicName", topic[1]).put("topicProfile", topic[2])
                .put("topicImage", Backend.start() + picture("topic-" + id, 750, 300, 0x2B5F8A));
        return call.ok().put("data", new JSONObject().put("postInfos", page(call, posts)).put("topicCount", "" + members.size())
                .put("readilyPhotographTopicBannerDTOList", new JSONArray().put(banner)));
    }

    /** The posts of one place: locationType "1" the most liked first, else the newest. */
    private static JSONObject placePage(Backend.Call call) throws Exception {
        String place = call.param("locationId");
        List<Post> posts = newest(p -> p.placeId.equals(place));
        if ("1".equals(call.param("locationType"))) {
            posts.sort(Comparator.comparing((Post p) -> p.likes.size()).thenComparing(p -> p.views).reversed());
        }
        JSONArray list = page(call, posts);
        String last = list.length() == 0 ? call.param("lastTotalLike") : list.getJSONObject(list.length() - 1).optString("lastTotalLike");
        return call.ok().put("data", new JSONObject().put("postInfos", list).put("lastTotalLike", last));
    }

    /** A member's page: their own posts ("mine"), the posts they liked ("liked"), another member's posts ("other"). */
    private static JSONObject memberPage(Backend.Call call, String which) throws Exception {
        if (call.user == null) return signIn(call);
        String me = call.user.userId;
        Profile p = which.equals("other") ? PROFILES.get(call.param("otherUserId")) : profile(call.user);
        if (p == null) return call.fail("06080230", "This member is not on the square");
        String id = p.userId;
        List<Post> posts = which.equals("liked") ? newest(x -> x.likes.containsKey(me)) : newest(x -> x.userId.equals(id));
        return call.ok().put("data", new JSONObject().put("userPO", person(call, p)).put("postInfos", page(call, posts)));
    }

    /** A post with the pictures of those who liked it and up to four more of its topic or place. */
    private static JSONObject details(Backend.Call call) throws Exception {
        Post p = find(call.param("postId"));
        if (p == null) return gone(call);
        p.views++;
        JSONArray likers = new JSONArray();
        for (String id : p.likes.keySet()) {
            Profile who = PROFILES.get(id);
            if (who != null) likers.put(who.headUrl);
        }
        String topics = p.topics.toString();
        JSONArray more = new JSONArray();
        for (Post q : newest(q -> q != p && (q.placeId.equals(p.placeId) && !p.placeId.isEmpty()
                || q.topics.length() > 0 && topics.contains(q.topics.optJSONObject(0).optString("topicId"))))) {
            if (more.length() < 4) more.put(row(call, q));
        }
        return call.ok().put("data", new JSONObject().put("readilyPhotographDetailDTO", row(call, p)).put("likeUserPhotoList", likers)
                .put("recommendRespDTO", new JSONObject().put("queryTime", STAMP.format(LocalDateTime.now()))
                        .put("userId", call.user == null ? "" : call.user.userId).put("postInfos", more)));
    }

    /** operType "1" likes, "0" takes the like back. */
    private static JSONObject like(Backend.Call call) throws Exception {
        if (call.user == null) return signIn(call);
        Post p = find(call.param("postId"));
        if (p == null) return gone(call);
        profile(call.user);
        if ("1".equals(call.param("operType"))) p.likes.putIfAbsent(call.user.userId, LocalDateTime.now());
        else p.likes.remove(call.user.userId);
        return call.ok().put("data", new JSONObject().put("totalLike", p.likes.size()));
    }

    private static JSONObject follow(Backend.Call call, boolean on) throws Exception {
        if (call.user == null) return signIn(call);
        String me = call.user.userId, other = call.param("followUserId");
        if (!PROFILES.containsKey(other)) return call.fail("06080230", "This member is not on the square");
        if (other.equals(me)) return call.fail("06080270", "You can't follow yourself");
        profile(call.user);
        if (on) FOLLOWS.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).putIfAbsent(other, LocalDateTime.now());
        else FOLLOWS.getOrDefault(me, new ConcurrentHashMap<>()).remove(other);
        return call.ok().put("data", new JSONObject().put("followStatus", followStatus(me, other)));
    }

    private static JSONObject friend(Profile p, String me, boolean each) throws Exception {
        int posts = 0;
        for (Post x : POSTS) if (x.userId.equals(p.userId)) posts++;
        return new JSONObject().put("userId", p.userId).put("nickName", p.nickName).put("headUrl", p.headUrl)
                .put("bijiContent", posts + (posts == 1 ? " snapshot" : " snapshots")).put("fensiCount", "" + fans(p.userId))
                .put("keyWord", p.nickName).put("ifLocked", "0").put("follwEachother", each ? "1" : "0")
                .put("followStatus", followStatus(me, p.userId)).put("offcialLabelImage", "");
    }

    /** The members the user follows (follows) or who follow the user, whose nickname holds the keyword; paged. */
    private static JSONObject friends(Backend.Call call, boolean follows) throws Exception {
        if (call.user == null) return signIn(call);
        String me = call.user.userId, key = call.param("keyWord").toLowerCase();
        List<Profile> list = new ArrayList<>();
        for (Profile p : PROFILES.values()) {
            boolean in = follows ? follows(me, p.userId) : follows(p.userId, me);
            if (in && p.nickName.toLowerCase().contains(key)) list.add(p);
        }
        list.sort(Comparator.comparing(p -> p.nickName));
        JSONArray out = new JSONArray();
        for (Profile p : paged(call, list)) out.put(friend(p, me, follows ? follows(p.userId, me) : follows(me, p.userId)));
        return call.ok().put("data", out);
    }

    private static <T> List<T> paged(Backend.Call call, List<T> list) {
        int size = Flights.parseInt(call.param("pageSize")) > 0 ? Flights.parseInt(call.param("pageSize")) : PAGE;
        int from = Math.max(0, Flights.parseInt(call.param("currentPage")) - 1) * size;
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** Members whose nickname holds the keyword, the user first excluded. */
    private static JSONObject search(Backend.Call call) throws Exception {
        if (call.user == null) return signIn(call);
        String me = call.user.userId, key = call.param("keyWord").trim().toLowerCase();
        if (key.isEmpty()) return call.fail("06080280", "Please enter a nickname");
        List<Profile> list = new ArrayList<>();
        for (Profile p : PROFILES.values()) if (!p.userId.equals(me) && p.nickName.toLowerCase().contains(key)) list.add(p);
        list.sort(Comparator.comparing(p -> p.nickName));
        JSONArray out = new JSONArray();
        for (Profile p : paged(call, list)) out.put(friend(p, me, follows(p.userId, me)));
        return call.ok().put("data", new JSONObject().put("userKeyWordFollwPOS", out));
    }

    /** A report of a post: once for each type a member; the author's own post can't be reported. */
    private static JSONObject report(Backend.Call call) throws Exception {
        if (call.user == null) return signIn(call);
        Post p = find(call.param("postId"));
        if (p == null) return gone(call);
        if (p.userId.equals(call.user.userId)) return call.fail("06080290", "You can't report your own snapshot");
        if (call.param("complainType").isEmpty()) return call.fail("06080291", "Please choose why you report it");
        if (!REPORTS.add(p.id + "/" + call.user.userId + "/" + call.param("complainType"))) {
            return call.fail("06080292", "You have reported this snapshot for this reason already");
        }
        note(call.user.userId, "Your report was received", p.title.isEmpty() ? "Snapshot" : p.title,
                "Thank you. We will look at \"" + call.param("complainType") + "\" and let you know what we did.");
        return call.ok();
    }

    /** A system note for the member. */
    private static void note(String userId, String title, String subtitle, String content) {
        try {
            NOTES.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(0, new JSONObject()
                    .put("msgId", "N" + SERIAL.incrementAndGet()).put("msgTitle", title).put("msgSubTitle", subtitle)
                    .put("msgContent", content).put("msgTime", STAMP.format(LocalDateTime.now())).put("skiType", "").put("skiUrl", ""));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The member's messages of one kind, newest first, with their times; listing them reads them. */
    private static List<Object[]> events(String me, String kind) {
        List<Object[]> list = new ArrayList<>();
        if (kind.equals("like")) {
            for (Post p : POSTS) {
                if (!p.userId.equals(me)) continue;
                for (Map.Entry<String, LocalDateTime> l : p.likes.entrySet()) {
                    if (!l.getKey().equals(me)) list.add(new Object[]{l.getValue(), l.getKey(), p});
                }
            }
        } else if (kind.equals("follow")) {
            for (Map.Entry<String, Map<String, LocalDateTime>> f : FOLLOWS.entrySet()) {
                LocalDateTime since = f.getValue().get(me);
                if (since != null) list.add(new Object[]{since, f.getKey(), null});
            }
        } else {
            for (JSONObject n : NOTES.getOrDefault(me, List.of())) {
                list.add(new Object[]{LocalDateTime.parse(n.optString("msgTime"), STAMP), null, n});
            }
        }
        list.sort((x, y) -> ((LocalDateTime) y[0]).compareTo((LocalDateTime) x[0]));
        return list;
    }

    private static int unread(String me, String kind) {
        LocalDateTime seen = READ.getOrDefault(me, Map.of()).getOrDefault(kind, LocalDateTime.MIN);
        int n = 0;
        for (Object[] e : events(me, kind)) if (((LocalDateTime) e[0]).isAfter(seen)) n++;
        return n;
    }

    private static void read(String me, String kind) {
        READ.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).put(kind, LocalDateTime.now());
    }

    private static JSONObject messages(Backend.Call call, String kind) throws Exception {
        if (call.user == null) return signIn(call);
        String me = call.user.userId;
        List<Object[]> all = events(me, kind);
        int size = Flights.parseInt(call.param("pageSize")) > 0 ? Flights.parseInt(call.param("pageSize")) : PAGE;
        int page = Math.max(1, Flights.parseInt(call.param(kind.equals("system") ? "currentPage" : "page")));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < all.size() && out.length() < size; i++) {
            Object[] e = all.get(i);
            if (kind.equals("system")) {
                out.put(e[2]);
                continue;
            }
            Profile who = PROFILES.get((String) e[1]);
            JSONObject m = new JSONObject().put("nickName", who == null ? "" : who.nickName).put("headUrl", who == null ? "" : who.headUrl)
                    .put("officialAccount", who != null && who.official ? "1" : "0").put("officialLabelImage", "");
            if (kind.equals("like")) {
                Post p = (Post) e[2];
                JSONObject first = p.images.optJSONObject(0);
                m.put("likeMeUserId", e[1]).put("likeTime", STAMP.format((LocalDateTime) e[0])).put("postId", p.id)
                        .put("thumbnailImageUrl", first == null ? "" : first.optString("zipUrl"));
            } else {
                m.put("followMeUserId", e[1]).put("followTime", STAMP.format((LocalDateTime) e[0]))
                        .put("followEachOther", follows(me, (String) e[1]) ? "1" : "0");
            }
            out.put(m);
        }
        read(me, kind);
        return call.ok().put("data", out);
    }

    /** A plain placeholder picture (one solid colour), served by the stand-in; its path. */
    static String picture(String name, int width, int height, int rgb) throws Exception {
        return Backend.picture("/files/community/" + name + ".png", width, height, rgb);
    }
}
