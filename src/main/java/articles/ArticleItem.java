package articles;

/**
 * One content block of an article: its type (ArticleUtils.buildArticleTypes names them: 1 title,
 * 2 and 5 images, 3 paragraph, 4 video, 7 heading, 8 table, 9 ad slot, 10 lead, 20 header) and text.
 */
public class ArticleItem {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
