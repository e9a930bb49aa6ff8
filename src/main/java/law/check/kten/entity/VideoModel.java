/*
 * Holds the fixed short-video catalogue: getVideos pairs six titles with numbered picture assets,
 * and every entry points at the same bundled raw clip.
 */
package law.check.kten.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A short video: img is the picture Glide loads, url the clip the player plays.
 */
public class VideoModel {

    public String title;

    public String img;

    public String url;

    public VideoModel(String title, String img, String url) {
        this.title = title;
        this.img = img;
        this.url = url;
    }

    /**
     * Builds a new list on every call; the n-th video (from 1) shows the asset video/n.png.
     */
    public static List<VideoModel> getVideos() {
        String[] titles = {"签合同要注意什么", "租房押金怎么退", "加班费怎么算", "网购维权小知识", "交通事故怎么处理",
                "遗嘱怎样才有效"};
        List<VideoModel> data = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Index i gives picture i + 1, so 租房押金怎么退, the second title, shows video/2.png; all
            // six share one url.
            data.add(new VideoModel(titles[i], "file:///android_asset/video/" + (i + 1) + ".png",
                    "android.resource://law.check.lone/raw/law_clip"));
        }
        return data;
    }
}
