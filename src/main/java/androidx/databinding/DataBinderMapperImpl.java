/*
 * Joins the app module's and the inquiry module's binding mappers into one merged lookup.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quarenor.huisheng.DataBinderMapperImpl());
    addMapper(new com.quarenor.huisheng.inquiry.DataBinderMapperImpl());
  }
}
