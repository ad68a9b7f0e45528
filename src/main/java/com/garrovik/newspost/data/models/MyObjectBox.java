/*
 * Declares the database schema for twelve entity types and hands it to ObjectBox's store builder.
 * builder() creates a BoxStoreBuilder around the byte model from getModel(), then registers each
 * entity's info object, so the store knows both the stored layout and the Java classes behind it.
 * getModel() first records the highest entity, index and relation ids in use, then calls one
 * private method per entity. Each of those methods gives the entity an id/uid pair, lists its
 * properties with a name, a numeric type code and their own id/uid pairs, and closes with
 * entityDone(). Every id and uid here must agree with the generated info and cursor classes, such
 * as NewsTag_ and NewsTagCursor.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Returns the builder without building it, so the caller finishes and opens the store. The
     * model bytes are fixed when the builder is constructed, and each entity() call pairs a
     * modelled entity with its info class. For example, NewsTag_.__INSTANCE reports entity id 5,
     * matching buildEntityNewsTag.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(NewsTag_.__INSTANCE);
        builder.entity(Notification_.__INSTANCE);
        builder.entity(Article_.__INSTANCE);
        builder.entity(Lang_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(Stories_.__INSTANCE);
        builder.entity(VideoTag_.__INSTANCE);
        builder.entity(Report_.__INSTANCE);
        builder.entity(StoryTag_.__INSTANCE);
        builder.entity(AppPrefs_.__INSTANCE);
        builder.entity(KeyWord_.__INSTANCE);
        builder.entity(Categories_.__INSTANCE);
        
        return builder;
    }

    /**
     * Builds the whole schema as bytes on one ModelBuilder. The three last-id calls must be made
     * before the entities are appended, and each records the highest id of its kind declared
     * below.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity 12 with this uid is exactly the pair given to StoryTag, the highest-numbered of
        // the twelve entities.
        modelBuilder.lastEntityId(12, 1109426906250972881L);
        // Index 1 with this uid is the index declared on User.firebaseid, the only indexId call in
        // the schema.
        modelBuilder.lastIndexId(1, 9182040081365338457L);
        // Relation 2 with this uid is Article's stories relation, the only relation declared here.
        modelBuilder.lastRelationId(2, 6928698345867578173L);
        buildEntityNewsTag(modelBuilder);
        buildEntityNotification(modelBuilder);
        buildEntityArticle(modelBuilder);
        buildEntityLang(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityStories(modelBuilder);
        buildEntityVideoTag(modelBuilder);
        buildEntityReport(modelBuilder);
        buildEntityStoryTag(modelBuilder);
        buildEntityAppPrefs(modelBuilder);
        buildEntityKeyWord(modelBuilder);
        buildEntityCategories(modelBuilder);
        // Serialises everything appended above into the byte array passed to the BoxStoreBuilder
        // constructor.
        return modelBuilder.build();
    }

    /**
     * AppPrefs is entity 4. Its lastPropertyId pair (10 plus its uid) is copied from
     * appVersionCode, the highest property id. The properties are listed in a different order from
     * their ids, so the position of a call does not decide an id; only the explicit id() call
     * does.
     */
    private static void buildEntityAppPrefs(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppPrefs");
        entityBuilder.id(4, 8550275118810318332L).lastPropertyId(10, 5145508752341979608L);
        entityBuilder.flags(1);
        // Each property gets its name, a numeric type code and an explicit id/uid pair. Here, host
        // and token are the only properties with no flags call.
        entityBuilder.property("id", 6).id(1, 3920593740473817740L).flags(1);
        entityBuilder.property("categoriesUpdate", 1).id(2, 2282509953288767500L).flags(4);
        entityBuilder.property("lastNotificationTimestamp", 6).id(9, 1637297992808216352L).flags(4);
        entityBuilder.property("appVersionCode", 5).id(10, 5145508752341979608L).flags(4);
        entityBuilder.property("configsUpdated", 1).id(7, 5420777544269902555L).flags(4);
        entityBuilder.property("host", 9).id(4, 5758083281290331151L);
        entityBuilder.property("firestore", 1).id(5, 5973126330760918788L).flags(4);
        entityBuilder.property("token", 9).id(3, 867394723960318025L);
        entityBuilder.property("pagecount", 5).id(6, 1866105048967108784L).flags(4);
        entityBuilder.property("cbn", 1).id(8, 7901799462548055764L).flags(4);
        // Closes this entity so the next buildEntity method can start a new one on the same
        // modelBuilder.
        entityBuilder.entityDone();
    }

    /**
     * Article is entity 1 with lastPropertyId 35, taken from cdnAmp. Its property ids run out of
     * declaration order and skip 15, 17, 19, 22 and 29, so an id cannot be inferred from a
     * property's position or from a count of the properties.
     */
    private static void buildEntityArticle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Article");
        entityBuilder.id(1, 1907922360522130624L).lastPropertyId(35, 4227407533108081835L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 994794613601237228L).flags(1);
        entityBuilder.property("articleId", 6).id(34, 7438284944310375631L).flags(4);
        entityBuilder.property("serverId", 6).id(33, 3036166508145408006L).flags(4);
        entityBuilder.property("datetime", 9).id(2, 6310680381038542378L);
        entityBuilder.property("title", 9).id(3, 4695478543976580796L);
        entityBuilder.property("isDeleted", 1).id(30, 4251969432031635359L).flags(4);
        entityBuilder.property("tag", 9).id(28, 8314088262357370344L);
        entityBuilder.property("content", 9).id(4, 6229647657769305736L);
        entityBuilder.property("unread", 9).id(5, 1535702060626945417L);
        entityBuilder.property("starred", 9).id(6, 5088265000773702612L);
        entityBuilder.property("source", 9).id(7, 6331584059848799180L);
        entityBuilder.property("thumbnail", 9).id(8, 1985597079887253387L);
        entityBuilder.property("icon", 9).id(9, 3683731309411562774L);
        entityBuilder.property("uid", 9).id(10, 4985589394971127675L);
        entityBuilder.property("link", 9).id(11, 5097936639530689561L);
        entityBuilder.property("cdnAmp", 9).id(35, 4227407533108081835L);
        entityBuilder.property("issyncRequired", 1).id(31, 414473001464341491L).flags(4);
        entityBuilder.property("readablity", 9).id(25, 2589876095500041185L);
        entityBuilder.property("videoDescription", 9).id(26, 2245220732555836506L);
        entityBuilder.property("isWeb", 1).id(24, 5643890656218864663L).flags(4);
        entityBuilder.property("uniqueId", 6).id(23, 2698724338452715266L).flags(4);
        entityBuilder.property("userid", 6).id(32, 3059081239126533928L).flags(4);
        entityBuilder.property("amp", 9).id(21, 403540675698183251L);
        entityBuilder.property("updatetime", 9).id(12, 3638238775640403246L);
        entityBuilder.property("author", 9).id(13, 7495723691818556124L);
        entityBuilder.property("duration", 9).id(27, 787449722367107056L);
        entityBuilder.property("sourcetitle", 9).id(14, 7534905909240294937L);
        entityBuilder.property("isFav", 1).id(16, 7165437192674509590L).flags(4);
        // date is the only property in the schema with type code 10.
        entityBuilder.property("date", 10).id(18, 668736023185000210L);
        entityBuilder.property("images", 9).id(20, 1404058475188340290L);
        // The stories relation uses relation id 2 with the same uid that getModel() passes to
        // lastRelationId. It targets entity 11 by the id and uid that buildEntityStories assigns,
        // so both pairs must stay equal to those declarations.
        entityBuilder.relation("stories", 2, 6928698345867578173L, 11, 6405251679692747417L);
        entityBuilder.entityDone();
    }

    /**
     * Categories is entity 2. Its id property is declared last with id 6, its property ids skip 3
     * to 5, and the highest is isIsvideo at 9, which is the lastPropertyId pair.
     */
    private static void buildEntityCategories(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Categories");
        entityBuilder.id(2, 3254075060961267801L).lastPropertyId(9, 3770040476232107250L);
        entityBuilder.flags(1);
        entityBuilder.property("title", 9).id(1, 2477529310450409011L);
        entityBuilder.property("tag", 9).id(2, 5462023120989132316L);
        entityBuilder.property("isIn", 1).id(7, 7557320963226933788L).flags(4);
        entityBuilder.property("isNeedHeader", 1).id(8, 7834143645902353616L).flags(4);
        entityBuilder.property("isIsvideo", 1).id(9, 3770040476232107250L).flags(4);
        entityBuilder.property("id", 6).id(6, 6454944038519416670L).flags(1);
        entityBuilder.entityDone();
    }

    /**
     * KeyWord is entity 3 with only an id and a title. Title's id 2 and uid are also its
     * lastPropertyId pair.
     */
    private static void buildEntityKeyWord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KeyWord");
        entityBuilder.id(3, 3556350317091915349L).lastPropertyId(2, 4840128999998130171L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 853856024050204435L).flags(1);
        entityBuilder.property("title", 9).id(2, 4840128999998130171L);
        entityBuilder.entityDone();
    }

    /**
     * Lang is entity 7. Its id property takes flags 129 rather than the 1 used by AppPrefs,
     * Article, Categories, KeyWord, Notification, Report and User. NewsTag, Stories, StoryTag and
     * VideoTag share the 129 value.
     */
    private static void buildEntityLang(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Lang");
        entityBuilder.id(7, 3685034304274607383L).lastPropertyId(4, 6168803276386484458L);
        entityBuilder.flags(1);
        entityBuilder.property("code", 9).id(1, 8913297335129583931L);
        entityBuilder.property("language", 9).id(2, 1170926693578027576L);
        entityBuilder.property("languageLocal", 9).id(4, 6168803276386484458L);
        entityBuilder.property("id", 6).id(3, 5470525069542868717L).flags(129);
        entityBuilder.entityDone();
    }

    /**
     * NewsTag is entity 5. Its property ids 1 to 6 follow declaration order, and they are the same
     * ids NewsTag_ gives its Property fields and NewsTagCursor reads in put.
     */
    private static void buildEntityNewsTag(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NewsTag");
        entityBuilder.id(5, 7055858458138051758L).lastPropertyId(6, 145713633728369752L);
        entityBuilder.flags(1);
        entityBuilder.property("sequence", 5).id(1, 688618879365906170L).flags(4);
        entityBuilder.property("active", 5).id(2, 1298035547970755071L).flags(4);
        entityBuilder.property("id", 6).id(3, 3323856089632993480L).flags(129);
        entityBuilder.property("tag", 9).id(4, 7541850053155710158L);
        entityBuilder.property("tagName", 9).id(5, 3973445967646798623L);
        entityBuilder.property("selected", 5).id(6, 145713633728369752L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Notification is entity 10. Timestamp is listed first but holds the highest id, 14, while
     * date holds id 10 though declared last. NotificationCursor likewise collects date in the same
     * batch as ids 11 to 13.
     */
    private static void buildEntityNotification(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Notification");
        entityBuilder.id(10, 1010431443742520728L).lastPropertyId(14, 4998951398933846039L);
        entityBuilder.flags(1);
        entityBuilder.property("timestamp", 6).id(14, 4998951398933846039L).flags(4);
        entityBuilder.property("id", 6).id(1, 5530936622730950662L).flags(1);
        entityBuilder.property("title", 9).id(2, 2251882652128658602L);
        entityBuilder.property("type", 9).id(3, 5138942703099087114L);
        entityBuilder.property("link", 9).id(4, 9173916015575256917L);
        entityBuilder.property("amp", 9).id(5, 4335581950594823309L);
        entityBuilder.property("thumbnail", 9).id(6, 7897935956223124297L);
        entityBuilder.property("icon", 9).id(7, 7503071620036389195L);
        entityBuilder.property("tag", 9).id(8, 1595228332580199504L);
        entityBuilder.property("author", 9).id(9, 5766658350153745035L);
        entityBuilder.property("content", 9).id(11, 6008479088642749869L);
        entityBuilder.property("duration", 9).id(12, 3761961074445975116L);
        entityBuilder.property("lang", 9).id(13, 7292195096564670721L);
        entityBuilder.property("date", 9).id(10, 6625469690730297768L);
        entityBuilder.entityDone();
    }

    /**
     * Report is entity 9. Type holds id 7, the highest, and ids 2 and 6 belong to no property
     * listed here.
     */
    private static void buildEntityReport(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Report");
        entityBuilder.id(9, 5880697123201979514L).lastPropertyId(7, 4826807555273128990L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8219120200794850786L).flags(1);
        entityBuilder.property("type", 9).id(7, 4826807555273128990L);
        entityBuilder.property("articleid", 6).id(3, 5261687163578565338L).flags(4);
        entityBuilder.property("reason", 9).id(4, 1609208527952611474L);
        entityBuilder.property("userid", 6).id(5, 1288222844088982186L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Stories is entity 11, the target of Article's stories relation, so this id and uid must keep
     * matching that relation call. Its Id property comes last, with id 13 and flags 129.
     */
    private static void buildEntityStories(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Stories");
        entityBuilder.id(11, 6405251679692747417L).lastPropertyId(13, 8279112542918610981L);
        entityBuilder.flags(1);
        entityBuilder.property("FaviconUrl", 9).id(1, 8483452658019961059L);
        entityBuilder.property("Https", 5).id(2, 7370346327601736547L).flags(4);
        entityBuilder.property("FUrl", 9).id(3, 7445628526894029348L);
        entityBuilder.property("Title", 9).id(4, 4466390629447263179L);
        entityBuilder.property("Image", 9).id(5, 3829616687656569858L);
        entityBuilder.property("VertHandle", 9).id(6, 1345650115860626135L);
        entityBuilder.property("siteRoot", 9).id(7, 3804816200762729732L);
        entityBuilder.property("VertName", 9).id(8, 8929015286361303642L);
        entityBuilder.property("SortDateTime", 9).id(9, 2197840578327638775L);
        entityBuilder.property("AmpCacheUrl", 9).id(10, 881821203354107569L);
        entityBuilder.property("publisher", 9).id(11, 2966062392752261532L);
        entityBuilder.property("storyid", 5).id(12, 4145401670773324905L).flags(4);
        entityBuilder.property("Id", 6).id(13, 8279112542918610981L).flags(129);
        entityBuilder.entityDone();
    }

    /**
     * StoryTag is entity 12, the highest, which is why its id and uid are the pair passed to
     * lastEntityId in getModel(). Unlike NewsTag and VideoTag, its sequence uses type code 6
     * rather than 5.
     */
    private static void buildEntityStoryTag(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StoryTag");
        entityBuilder.id(12, 1109426906250972881L).lastPropertyId(4, 5274153323100126215L);
        entityBuilder.flags(1);
        entityBuilder.property("logoUrl", 9).id(1, 34368456739945397L);
        entityBuilder.property("categoryName", 9).id(2, 4382355525918120051L);
        entityBuilder.property("id", 6).id(3, 7160262037999740990L).flags(129);
        entityBuilder.property("sequence", 6).id(4, 5274153323100126215L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * User is entity 8 and holds the schema's only index: firebaseid carries flags 2080 and index
     * id 1, with the same uid that getModel() gives to lastIndexId.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(8, 8958572065288279042L).lastPropertyId(13, 6444524106321349528L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3690760687575878641L).flags(1);
        entityBuilder.property("firebaseid", 9).id(2, 5394360969333265061L).flags(2080).indexId(1, 9182040081365338457L);
        entityBuilder.property("lang", 9).id(3, 5791506412812447232L);
        entityBuilder.property("name", 9).id(4, 765029089746472091L);
        entityBuilder.property("email", 9).id(5, 5443047351350195431L);
        entityBuilder.property("account", 9).id(6, 6308793853000789897L);
        entityBuilder.property("interests", 9).id(7, 5917158824160708169L);
        entityBuilder.property("avathar", 9).id(8, 3985929401026548720L);
        entityBuilder.property("location", 9).id(9, 2875854514919779649L);
        entityBuilder.property("token", 9).id(10, 5088025167576757985L);
        entityBuilder.property("serverid", 6).id(12, 125922022762848792L).flags(4);
        entityBuilder.property("isfavoritesFeched", 1).id(13, 6444524106321349528L).flags(4);
        entityBuilder.property("synced", 1).id(11, 2470405686123311373L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * VideoTag is entity 6. It repeats NewsTag's six properties with the same names, type codes,
     * ids and flags, but has its own entity id and uids.
     */
    private static void buildEntityVideoTag(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoTag");
        entityBuilder.id(6, 45525121615097021L).lastPropertyId(6, 6393885895903538391L);
        entityBuilder.flags(1);
        entityBuilder.property("sequence", 5).id(1, 4210203841048408881L).flags(4);
        entityBuilder.property("active", 5).id(2, 298075690236750976L).flags(4);
        entityBuilder.property("id", 6).id(3, 1341542240260352580L).flags(129);
        entityBuilder.property("tag", 9).id(4, 4810215163475468145L);
        entityBuilder.property("tagName", 9).id(5, 5661016058802241891L);
        entityBuilder.property("selected", 5).id(6, 6393885895903538391L).flags(4);
        entityBuilder.entityDone();
    }
}
