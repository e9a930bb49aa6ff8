/*
 * Supplies the fixed article lists the screens show. Each static getter calls list(), which pairs
 * titles with numbered text assets in one folder, so a title's position, not its wording, picks
 * its file. getAllChapters joins the seven Civil Code parts in order, and getData feeds the laws
 * tab. Every getter builds new lists, so callers may change what they get back.
 */
package law.check.kten.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A law or a chapter of the Civil Code; its text is the asset named by filePath.
 */
public class ArticleModel implements Serializable {

    public String title;

    /**
     * Asset path built by list(), such as f3/2.txt.
     */
    public String filePath;

    /**
     * Only title and filePath are kept.
     */
    public ArticleModel(String id, String title, String type, String date, String filePath) {
        this.title = title;
        this.filePath = filePath;
    }

    /**
     * Builds a new list: the n-th title (from 1) reads the asset dir/n.txt.
     */
    private static List<ArticleModel> list(String dir, String... titles) {
        // Only the index decides the file: under f3 the first two titles, 一般规定 and 合同的订立, get
        // f3/1.txt and f3/2.txt.
        List<ArticleModel> data = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            data.add(new ArticleModel("", titles[i], "", "", dir + "/" + (i + 1) + ".txt"));
        }
        return data;
    }

    // The chapters of the seven parts of the Civil Code, in order.
    public static List<ArticleModel> getPart1Chapters() {
        return list("f1", "基本规定", "自然人", "法人", "非法人组织", "民事权利", "民事法律行为", "代理",
                "民事责任", "诉讼时效", "期间计算");
    }

    public static List<ArticleModel> getPart2Chapters() {
        // 一般规定 appears four times here, at positions 1, 4, 10 and 16, and each copy still opens
        // its own file, f2/1.txt to f2/16.txt.
        return list("f2", "一般规定", "物权的设立、变更、转让和消灭", "物权的保护", "一般规定",
                "国家所有权和集体所有权、私人所有权", "业主的建筑物区分所有权", "相邻关系", "共有",
                "所有权取得的特别规定", "一般规定", "土地承包经营权", "建设用地使用权", "宅基地使用权", "居住权",
                "地役权", "一般规定", "抵押权", "质权", "留置权", "占有");
    }

    public static List<ArticleModel> getPart3Chapters() {
        // Twenty-nine titles, so part 3 runs from f3/1.txt to f3/29.txt.
        return list("f3", "一般规定", "合同的订立", "合同的效力", "合同的履行", "合同的保全", "合同的变更和转让",
                "合同的权利义务终止", "违约责任", "买卖合同", "供用电、水、气、热力合同", "赠与合同", "借款合同",
                "保证合同", "租赁合同", "融资租赁合同", "保理合同", "承揽合同", "建设工程合同", "运输合同", "技术合同",
                "保管合同", "仓储合同", "委托合同", "物业服务合同", "行纪合同", "中介合同", "合伙合同", "无因管理",
                "不当得利");
    }

    public static List<ArticleModel> getPart4Chapters() {
        return list("f4", "一般规定", "生命权、身体权和健康权", "姓名权和名称权", "肖像权", "名誉权和荣誉权",
                "隐私权和个人信息保护");
    }

    public static List<ArticleModel> getPart5Chapters() {
        return list("f5", "一般规定", "结婚", "家庭关系", "离婚", "收养");
    }

    public static List<ArticleModel> getPart6Chapters() {
        return list("f6", "一般规定", "法定继承", "遗嘱继承和遗赠", "遗产的处理");
    }

    public static List<ArticleModel> getPart7Chapters() {
        return list("f7", "一般规定", "损害赔偿", "责任主体的特殊规定", "产品责任", "机动车交通事故责任",
                "医疗损害责任", "环境污染和生态破坏责任", "高度危险责任", "饲养动物损害责任", "建筑物和物件损害责任");
    }

    /**
     * All chapters of the seven parts, in order.
     */
    public static List<ArticleModel> getAllChapters() {
        // getPart1Chapters returns a new list, so appending to it touches no shared data; the
        // result has 10 + 20 + 29 + 6 + 5 + 4 + 10 = 84 entries.
        List<ArticleModel> data = getPart1Chapters();
        for (List<ArticleModel> part : Arrays.asList(getPart2Chapters(), getPart3Chapters(),
                getPart4Chapters(), getPart5Chapters(), getPart6Chapters(), getPart7Chapters())) {
            data.addAll(part);
        }
        return data;
    }

    /**
     * The laws of the 法律大全 tab, twelve: two rows of six.
     */
    public static List<ArticleModel> getData() {
        // The titles map to law/1.txt through law/12.txt in order; 个人信息保护法, the eleventh, reads
        // law/11.txt.
        return list("law", "宪法", "刑法", "民事诉讼法", "刑事诉讼法", "行政诉讼法", "劳动法", "劳动合同法",
                "消费者权益保护法", "道路交通安全法", "未成年人保护法", "个人信息保护法", "食品安全法");
    }
}
