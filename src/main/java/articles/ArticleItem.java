package articles;

/**
 * One content block of an article.
 */
public interface ArticleItem {
}
