package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, which the data-binding build would generate: it hands
 * every layout on to the app's own mapper (and that one's dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrovik.newspost.DataBinderMapperImpl());
  }
}
