/*
 * Merged mapper whose constructor registers the app module's layout-to-binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.vellavio.srochnodengi.DataBinderMapperImpl());
  }
}
