/*
 * Wraps Glide's RequestBuilder so each chained setting returns GlideRequest instead of the base
 * type, keeping the chain typed through to into() or submit(). Each override calls the parent
 * method and casts the result. The cast holds because the parent returns this builder or a copy
 * made by clone(), and Object.clone keeps the runtime class. Instances come from GlideRequests.as
 * for normal loads and from getDownloadOnlyRequest for file downloads, each through one of the two
 * constructors.
 */
package ru.vellavio.srochnodengi.injection.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Extension of {@link RequestBuilder} whose chained methods return {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource to be loaded (for example, {@link
 *                        android.graphics.drawable.Drawable} or {@link android.graphics.Bitmap}).
 */
public class GlideRequest<TranscodeType> extends
        RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Copies the state of an existing builder under a new resource type; getDownloadOnlyRequest
     * uses it to turn this request into a File request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts an empty builder bound to one manager and context; GlideRequests.as calls this for
     * every new request, so that manager tracks it.
     */
    GlideRequest(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // The parent calls this when a download-only request is needed. The new File builder keeps
        // this builder's model and settings, then DOWNLOAD_ONLY_OPTIONS from RequestBuilder is
        // applied on top so that only the source data is fetched to the disk cache.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    // Note: we create each method explicitly as an override so that we can return the correct subclass type
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // The multiplier scales the target size, and Glide rejects values outside 0 to 1; for
        // example 0.5 on a 200x100 view loads at 100x50.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }

    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With true the request fails instead of fetching the model when neither the memory nor
        // the disk cache holds the resource.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(
            DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        // The int overload takes an Android resource id, which is resolved with the request's
        // context and theme when it is shown.
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        // Shown instead of the error image when the model is null.
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> fallback(int resourceId) {
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        // A static drawable shown when loading fails; error(RequestBuilder) below starts a full
        // second request instead.
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height in pixels replace the view's measured size for decoding.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> override(int size) {
        // Square shortcut: override(300) behaves as override(300, 300).
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    @Override
    public GlideRequest<TranscodeType> signature(
            Key signature) {
        // The key is mixed into the cache keys, so changing it makes Glide treat the same model as
        // a new entry, for example a file whose content changed under the same path.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @Override
    public <Y> GlideRequest<TranscodeType> set(
            Option<Y> option,
            Y y) {
        // Type parameter Y ties the value to its option, so a value of the wrong type fails at
        // compile time rather than during decoding.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @Override
    public GlideRequest<TranscodeType> decode(
            Class<?> clazz) {
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @Override
    public GlideRequest<TranscodeType> encodeFormat(
            Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }

    @Override
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        // Only used when an image is encoded with a lossy CompressFormat chosen through
        // encodeFormat.
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        // Time in microseconds of the video frame to extract, so 2_000_000 picks the frame at two
        // seconds.
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }

    @Override
    public GlideRequest<TranscodeType> format(
            DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    public GlideRequest<TranscodeType> downsample(
            DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> timeout(int timeout) {
        // Timeout in milliseconds, passed to the HTTP loader.
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional variants skip resource types that have no registered transformation, while
        // centerCrop and the other required forms fail the load for such types.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> transform(
            Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(
                transformation);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequest<TranscodeType> transform(
            Transformation<Bitmap>... transformations) {
        // Several transformations are applied in the given order as one combined transformation.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(
            Transformation<Bitmap>... transformations) {
        // Takes the same arguments as the varargs transform above.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequest<TranscodeType> optionalTransform(
            Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            Class<Y> clazz, Transformation<Y> transformation) {
        // Ties the transformation to one resource class, such as GifDrawable, rather than to
        // Bitmap only.
        return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public <Y> GlideRequest<TranscodeType> transform(
            Class<Y> clazz, Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
    }

    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        // Clears every transformation set so far, including centerCrop and its kin chosen earlier
        // in the chain.
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        // Turns off the transition animation when the resource is shown.
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Merges the given options into this builder, and values set in them override those set
        // earlier in the chain.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequest<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The contravariant bound lets a transition written for a supertype, such as Drawable,
        // serve a GlideRequest of a subclass.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequest<TranscodeType> listener(
            RequestListener<TranscodeType> requestListener) {
        // Replaces any listeners set before, while addListener below appends, so calling listener
        // after addListener drops the added one.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequest<TranscodeType> addListener(
            RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> error(
            RequestBuilder<TranscodeType> errorBuilder) {
        // The error builder starts only after this request fails, and its result is shown in place
        // of an error drawable.
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail request runs alongside the full one, and its result is shown until the
        // full resource arrives.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(
            RequestBuilder<TranscodeType>... thumbnailRequests) {
        // The method must be final because @SafeVarargs is allowed only on methods that cannot be
        // overridden.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(
            float sizeMultiplier) {
        // Loads the same model again at that fraction of the target size as a thumbnail, for
        // example 0.25 for a quarter-size preview.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        // The typed overloads below are chosen at compile time by the argument's static type, so a
        // String held in an Object variable goes through this one.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        // For in-memory bitmaps and drawables, Glide turns off the disk cache, since there is no
        // source data to store.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        // Glide adds a signature tied to the context's resources, so cached entries for a resource
        // id change when those resources change.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(byte[] model) {
        // For byte arrays, Glide skips disk and memory caching unless these were set explicitly
        // earlier in the chain.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is a GlideRequest and the cast holds;
        // the copy can then be changed without touching this builder.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
