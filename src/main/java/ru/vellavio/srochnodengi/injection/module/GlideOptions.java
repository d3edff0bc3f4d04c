package ru.vellavio.srochnodengi.injection.module;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The {@link RequestOptions} type that {@link GlideRequests} hands on.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}
