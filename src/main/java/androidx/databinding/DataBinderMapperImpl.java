package androidx.databinding;

/**
 * What the data-binding Gradle plugin generates for the app: DataBindingUtil's mapper, merging the
 * app module's mapper (which adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalvalio.publicsecuritylogistics.DataBinderMapperImpl());
  }
}
