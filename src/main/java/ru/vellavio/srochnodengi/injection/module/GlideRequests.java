/*
 * Hands out GlideRequest builders from a Glide RequestManager, so loads started from it stay typed
 * as GlideRequest. The single factory is as(...): the parent's asBitmap, asGif, asDrawable,
 * asFile, load and download helpers all reach it, which is why their results can be cast here.
 * Default options pass through setRequestOptions, which stores them as GlideOptions.
 */
package ru.vellavio.srochnodengi.injection.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * An extension of {@link RequestManager} that hands out {@link GlideRequest} builders.
 */
public class GlideRequests extends RequestManager {
    /**
     * The lifecycle pauses and resumes this manager's requests together with their owner, and the
     * tree node lets it find the managers of child fragments.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Note: we create each method explicitly as an override so that we can return the correct subclass type
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes the manager's glide and context fields along with this manager, so every request
        // built here is tracked by it.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    // Options that are not GlideOptions yet are wrapped so the generated options type is always used
    @SuppressWarnings("CheckResult")
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Wrapping applies the given options onto a fresh GlideOptions, so their values are kept
        // while the stored type changes.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @SuppressWarnings("CheckResult")
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Merges onto the current defaults, whereas setDefaultRequestOptions below replaces them
        // through setRequestOptions.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The listener is added to every request this manager starts afterwards.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The cast holds because the parent builds this request through as(...) above.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // The parent builds these through asDrawable().load(...), so each one is a GlideRequest of
        // Drawable.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // Returns a File request with the download-only options applied but no model yet;
        // download(model) below also loads the model.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
}
