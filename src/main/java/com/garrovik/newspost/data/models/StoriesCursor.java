/*
 * Writes a Stories object into the store over three chained native collect calls. The first two
 * calls carry four strings each, and the last carries two strings plus the two ints and returns
 * the id. Property ids come from Stories_, and the nested Factory lets the store create this
 * cursor for each transaction. The three calls must run in this order within one put.
 */
package com.garrovik.newspost.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class StoriesCursor extends Cursor<Stories> {

  private final static Stories_.StoriesIdGetter ID_GETTER = Stories_.__ID_GETTER;
  private final static int __ID_FaviconUrl = Stories_.FaviconUrl.id;
  private final static int __ID_Https = Stories_.Https.id;
  private final static int __ID_FUrl = Stories_.FUrl.id;
  private final static int __ID_Title = Stories_.Title.id;
  private final static int __ID_Image = Stories_.Image.id;
  private final static int __ID_VertHandle = Stories_.VertHandle.id;
  private final static int __ID_siteRoot = Stories_.siteRoot.id;
  private final static int __ID_VertName = Stories_.VertName.id;
  private final static int __ID_SortDateTime = Stories_.SortDateTime.id;
  private final static int __ID_AmpCacheUrl = Stories_.AmpCacheUrl.id;
  private final static int __ID_publisher = Stories_.publisher.id;
  private final static int __ID_storyid = Stories_.storyid.id;

  public StoriesCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Stories_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(Stories entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(Stories entity) {
    String FaviconUrl = entity.getFaviconUrl();
    // Goes through getFUrl, so the stored link is the scheme-prefixed one, and a null FUrl throws
    // NullPointerException inside getFUrl before any collect call.
    String FUrl = entity.getFUrl();
    String Title = entity.getTitle();
    // A null string gets property id 0, so its slot is skipped rather than written.
    int __id1 = FaviconUrl != null ? __ID_FaviconUrl : 0;
    int __id2 = FUrl != null ? __ID_FUrl : 0;
    int __id3 = Title != null ? __ID_Title : 0;

    String Image = entity.getImage();
    int __id4 = Image != null ? __ID_Image : 0;

    // Flag 1 opens a multi-call put. Key 0 is passed because the id is only decided on the final
    // call.
    collect400000(cursor, 0, 1,
                  __id1, FaviconUrl, __id2, FUrl,
                  __id3, Title, __id4, Image
                 );

    String VertHandle = entity.getVertHandle();
    String siteRoot = entity.getSiteRoot();
    String VertName = entity.getVertName();
    String SortDateTime = entity.getSortDateTime();
    int __id5 = VertHandle != null ? __ID_VertHandle : 0;
    int __id6 = siteRoot != null ? __ID_siteRoot : 0;
    int __id7 = VertName != null ? __ID_VertName : 0;
    int __id8 = SortDateTime != null ? __ID_SortDateTime : 0;

    // Flag 0 continues the same put with the next four strings.
    collect400000(cursor, 0, 0,
                  __id5, VertHandle, __id6, siteRoot,
                  __id7, VertName, __id8, SortDateTime
                 );

    String AmpCacheUrl = entity.getAmpCacheUrl();
    String publisher = entity.getPublisher();
    int __id9 = AmpCacheUrl != null ? __ID_AmpCacheUrl : 0;
    int __id10 = publisher != null ? __ID_publisher : 0;

    // Flag 2 closes the put. Here the entity's real id is passed, and the call returns the id
    // assigned when it was 0, or the existing id otherwise. Https and storyid go into the int
    // slots.
    long id = collect313311(cursor, entity.getId(), 2,
                       __id9, AmpCacheUrl, __id10, publisher, 0, null, 0, null,
                       __ID_Https, entity.getHttps(), __ID_storyid, entity.getStoryid(), 0, 0L, 0, 0, 0, 0, 0, 0,
                       0, 0.0F, 0, 0.0);
    // Written back so the object carries its stored id after put.
    entity.setId(id);
    return id;
  }

  static final class Factory implements CursorFactory<Stories> {
    @Override
    public Cursor<Stories> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new StoriesCursor(tx, cursor, boxStore);
    }
  }


}
