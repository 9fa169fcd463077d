/*
 * Plain holder for one insight_bean row: id, text content and creation time; toString prints only
 * the id and the content.
 */
package insight.db;

public class InsightDatabaseBean {
    public int id;

    public String content;

    public long createTime;

    @Override
    public String toString() {
        return "InsightDatabaseBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                '}';
    }
}
