/*
 * Builds Glide request options and keeps the GlideOptions type through every chained call. The
 * static *Of factories, bitmapTransform, option and decodeTypeOf each start from a new
 * GlideOptions and apply one setting through the matching instance method. Six no-argument
 * factories instead return one shared instance per kind, built on first use and kept in a static
 * field. The instance methods override RequestOptions only to cast the superclass result back to
 * GlideOptions, so a chain such as placeholderOf(id).centerCrop() stays typed as GlideOptions from
 * start to end.
 */
package cn.milalia.jj_print;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * @see RequestOptions
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
  /**
   * Shared result of fitCenterTransform(): null until its first call, then kept and reused.
   */
  private static GlideOptions fitCenterTransform1;

  private static GlideOptions centerInsideTransform2;

  private static GlideOptions centerCropTransform3;

  /**
   * Like the other five cached fields, it is written only by its own factory method and is never
   * reset.
   */
  private static GlideOptions circleCropTransform4;

  private static GlideOptions noTransformation5;

  private static GlideOptions noAnimation6;

  /**
   * @see RequestOptions#sizeMultiplierOf(float)
   */
  @CheckResult
  @NonNull
  public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Each call makes a new GlideOptions, so the result can be changed without touching any other
    // options object.
    return new GlideOptions().sizeMultiplier(value);
  }

  /**
   * @see RequestOptions#diskCacheStrategyOf(DiskCacheStrategy)
   */
  @CheckResult
  @NonNull
  public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    return new GlideOptions().diskCacheStrategy(strategy);
  }

  /**
   * @see RequestOptions#priorityOf(Priority)
   */
  @CheckResult
  @NonNull
  public static GlideOptions priorityOf(@NonNull Priority priority) {
    return new GlideOptions().priority(priority);
  }

  /**
   * @see RequestOptions#placeholderOf(Drawable)
   */
  @CheckResult
  @NonNull
  public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
    // There are two placeholderOf overloads: this one takes a Drawable, which may be null, and the
    // next takes a drawable resource id.
    return new GlideOptions().placeholder(drawable);
  }

  /**
   * @see RequestOptions#placeholderOf(int)
   */
  @CheckResult
  @NonNull
  public static GlideOptions placeholderOf(@DrawableRes int id) {
    return new GlideOptions().placeholder(id);
  }

  /**
   * @see RequestOptions#errorOf(Drawable)
   */
  @CheckResult
  @NonNull
  public static GlideOptions errorOf(@Nullable Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  /**
   * @see RequestOptions#errorOf(int)
   */
  @CheckResult
  @NonNull
  public static GlideOptions errorOf(@DrawableRes int id) {
    return new GlideOptions().error(id);
  }

  /**
   * @see RequestOptions#skipMemoryCacheOf(boolean)
   */
  @CheckResult
  @NonNull
  public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideOptions().skipMemoryCache(skipMemoryCache);
  }

  /**
   * @see RequestOptions#overrideOf(int, int)
   */
  @CheckResult
  @NonNull
  public static GlideOptions overrideOf(int width, int height) {
    // Width and height go straight to override; for example, overrideOf(200, 100) asks for a 200
    // by 100 pixel target.
    return new GlideOptions().override(width, height);
  }

  /**
   * @see RequestOptions#overrideOf(int)
   */
  @CheckResult
  @NonNull
  public static GlideOptions overrideOf(int size) {
    // The one-argument form passes a single size, which override(int) uses for both sides.
    return new GlideOptions().override(size);
  }

  /**
   * @see RequestOptions#signatureOf(Key)
   */
  @CheckResult
  @NonNull
  public static GlideOptions signatureOf(@NonNull Key key) {
    return new GlideOptions().signature(key);
  }

  /**
   * @see RequestOptions#fitCenterTransform()
   */
  @CheckResult
  @NonNull
  public static GlideOptions fitCenterTransform() {
    // The cached instance is built only when the field is still null. autoClone makes any later
    // change to it act on a copy, so a caller that chains onto the shared value never alters what
    // the next caller receives.
    if (GlideOptions.fitCenterTransform1 == null) {
      GlideOptions.fitCenterTransform1 =
          new GlideOptions().fitCenter().autoClone();
    }
    return GlideOptions.fitCenterTransform1;
  }

  /**
   * @see RequestOptions#centerInsideTransform()
   */
  @CheckResult
  @NonNull
  public static GlideOptions centerInsideTransform() {
    // Same lazy pattern as fitCenterTransform, kept in its own field so each kind of transform has
    // a separate shared instance.
    if (GlideOptions.centerInsideTransform2 == null) {
      GlideOptions.centerInsideTransform2 =
          new GlideOptions().centerInside().autoClone();
    }
    return GlideOptions.centerInsideTransform2;
  }

  /**
   * @see RequestOptions#centerCropTransform()
   */
  @CheckResult
  @NonNull
  public static GlideOptions centerCropTransform() {
    if (GlideOptions.centerCropTransform3 == null) {
      GlideOptions.centerCropTransform3 =
          new GlideOptions().centerCrop().autoClone();
    }
    return GlideOptions.centerCropTransform3;
  }

  /**
   * @see RequestOptions#circleCropTransform()
   */
  @CheckResult
  @NonNull
  public static GlideOptions circleCropTransform() {
    // circleCrop is applied before autoClone, so the cached value already carries it when it is
    // first shared.
    if (GlideOptions.circleCropTransform4 == null) {
      GlideOptions.circleCropTransform4 =
          new GlideOptions().circleCrop().autoClone();
    }
    return GlideOptions.circleCropTransform4;
  }

  /**
   * @see RequestOptions#bitmapTransform(Transformation<Bitmap>)
   */
  @CheckResult
  @NonNull
  public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
    // Unlike the cached transform factories, this builds a new instance on every call, because the
    // transformation is an argument.
    return new GlideOptions().transform(transformation);
  }

  /**
   * @see RequestOptions#noTransformation()
   */
  @CheckResult
  @NonNull
  public static GlideOptions noTransformation() {
    // dontTransform is applied before autoClone, following the same order as the other cached
    // factories.
    if (GlideOptions.noTransformation5 == null) {
      GlideOptions.noTransformation5 =
          new GlideOptions().dontTransform().autoClone();
    }
    return GlideOptions.noTransformation5;
  }

  /**
   * @see RequestOptions#option(Option<T>, T)
   */
  @CheckResult
  @NonNull
  public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T t) {
    // The type parameter ties the value to the option, so set receives an Option<T> together with
    // a value of that same T.
    return new GlideOptions().set(option, t);
  }

  /**
   * @see RequestOptions#decodeTypeOf(Class<?>)
   */
  @CheckResult
  @NonNull
  public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
    return new GlideOptions().decode(clazz);
  }

  /**
   * @see RequestOptions#formatOf(DecodeFormat)
   */
  @CheckResult
  @NonNull
  public static GlideOptions formatOf(@NonNull DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  /**
   * @see RequestOptions#frameOf(long)
   */
  @CheckResult
  @NonNull
  public static GlideOptions frameOf(@IntRange(from = 0) long value) {
    // The IntRange annotation marks 0 as the lowest allowed frame value; the value is passed to
    // frame unchanged.
    return new GlideOptions().frame(value);
  }

  /**
   * @see RequestOptions#downsampleOf(DownsampleStrategy)
   */
  @CheckResult
  @NonNull
  public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  /**
   * @see RequestOptions#timeoutOf(int)
   */
  @CheckResult
  @NonNull
  public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
    return new GlideOptions().timeout(value);
  }

  /**
   * @see RequestOptions#encodeQualityOf(int)
   */
  @CheckResult
  @NonNull
  public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
    // quality is annotated to lie between 0 and 100 inclusive and is passed on unchanged.
    return new GlideOptions().encodeQuality(quality);
  }

  /**
   * @see RequestOptions#encodeFormatOf(Bitmap.CompressFormat)
   */
  @CheckResult
  @NonNull
  public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  /**
   * @see RequestOptions#noAnimation()
   */
  @CheckResult
  @NonNull
  public static GlideOptions noAnimation() {
    // Last of the six cached factories; it uses the same first-call construction as
    // fitCenterTransform.
    if (GlideOptions.noAnimation6 == null) {
      GlideOptions.noAnimation6 =
          new GlideOptions().dontAnimate().autoClone();
    }
    return GlideOptions.noAnimation6;
  }

  /**
   * @see RequestOptions#sizeMultiplier(float)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
    // Each override from here down calls the superclass and casts its result. The cast holds as
    // long as that method returns this object or a clone of it, since both keep the GlideOptions
    // class.
    return (GlideOptions) super.sizeMultiplier(value);
  }

  /**
   * @see RequestOptions#useUnlimitedSourceGeneratorsPool(boolean)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  /**
   * @see RequestOptions#useAnimationPool(boolean)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  /**
   * @see RequestOptions#onlyRetrieveFromCache(boolean)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  /**
   * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  /**
   * @see RequestOptions#priority(Priority)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  /**
   * @see RequestOptions#placeholder(Drawable)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions placeholder(@Nullable Drawable drawable) {
    // Both the Drawable and the resource-id overloads are overridden, because overriding only one
    // would leave the other returning the superclass type in a chain.
    return (GlideOptions) super.placeholder(drawable);
  }

  /**
   * @see RequestOptions#placeholder(int)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions placeholder(@DrawableRes int id) {
    return (GlideOptions) super.placeholder(id);
  }

  /**
   * @see RequestOptions#fallback(Drawable)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions fallback(@Nullable Drawable drawable) {
    // fallback is available only as an instance method here; this class has no static factory for
    // it.
    return (GlideOptions) super.fallback(drawable);
  }

  /**
   * @see RequestOptions#fallback(int)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions fallback(@DrawableRes int id) {
    return (GlideOptions) super.fallback(id);
  }

  /**
   * @see RequestOptions#error(Drawable)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  /**
   * @see RequestOptions#error(int)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions error(@DrawableRes int id) {
    return (GlideOptions) super.error(id);
  }

  /**
   * @see RequestOptions#theme(Resources.Theme)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions theme(@Nullable Resources.Theme theme) {
    // theme accepts null, as its Nullable annotation shows, and passes the value on as given.
    return (GlideOptions) super.theme(theme);
  }

  /**
   * @see RequestOptions#skipMemoryCache(boolean)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  /**
   * @see RequestOptions#override(int, int)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  /**
   * @see RequestOptions#override(int)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  /**
   * @see RequestOptions#signature(Key)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  /**
   * @see RequestOptions#set(Option<Y>, Y)
   */
  @Override
  @NonNull
  @CheckResult
  public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
    // Generic over Y, so the option and its value are checked against each other at compile time.
    return (GlideOptions) super.set(option, y);
  }

  /**
   * @see RequestOptions#decode(Class<?>)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions decode(@NonNull Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  /**
   * @see RequestOptions#encodeFormat(Bitmap.CompressFormat)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  /**
   * @see RequestOptions#encodeQuality(int)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return (GlideOptions) super.encodeQuality(quality);
  }

  /**
   * @see RequestOptions#frame(long)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions frame(@IntRange(from = 0) long value) {
    return (GlideOptions) super.frame(value);
  }

  /**
   * @see RequestOptions#format(DecodeFormat)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  /**
   * @see RequestOptions#disallowHardwareConfig()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions disallowHardwareConfig() {
    // Takes no argument; the override only forwards the call and narrows the return type.
    return (GlideOptions) super.disallowHardwareConfig();
  }

  /**
   * @see RequestOptions#downsample(DownsampleStrategy)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  /**
   * @see RequestOptions#timeout(int)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions timeout(@IntRange(from = 0) int value) {
    return (GlideOptions) super.timeout(value);
  }

  /**
   * @see RequestOptions#optionalCenterCrop()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions optionalCenterCrop() {
    // The optional and plain variants of each transform are separate methods, and each one has its
    // own override here.
    return (GlideOptions) super.optionalCenterCrop();
  }

  /**
   * @see RequestOptions#centerCrop()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions centerCrop() {
    // centerCropTransform applies this same method before caching, so both routes set the same
    // transform.
    return (GlideOptions) super.centerCrop();
  }

  /**
   * @see RequestOptions#optionalFitCenter()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  /**
   * @see RequestOptions#fitCenter()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  /**
   * @see RequestOptions#optionalCenterInside()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  /**
   * @see RequestOptions#centerInside()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  /**
   * @see RequestOptions#optionalCircleCrop()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  /**
   * @see RequestOptions#circleCrop()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  /**
   * @see RequestOptions#transform(Transformation<Bitmap>)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  /**
   * @see RequestOptions#transform(Transformation<Bitmap>...)
   */
  @SafeVarargs
  @SuppressWarnings("varargs")
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    // Marked final because Java allows SafeVarargs only on methods that cannot be overridden.
    return (GlideOptions) super.transform(transformations);
  }

  /**
   * @see RequestOptions#transforms(Transformation<Bitmap>...)
   */
  @SafeVarargs
  @SuppressWarnings("varargs")
  @Deprecated
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    // transforms is deprecated but still overridden, so callers that use it keep the GlideOptions
    // return type.
    return (GlideOptions) super.transforms(transformations);
  }

  /**
   * @see RequestOptions#optionalTransform(Transformation<Bitmap>)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  /**
   * @see RequestOptions#optionalTransform(Class<Y>, Transformation<Y>)
   */
  @Override
  @NonNull
  @CheckResult
  public <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
    // The Class argument names the resource type the transformation is for, and Y keeps the two
    // arguments consistent.
    return (GlideOptions) super.optionalTransform(clazz, transformation);
  }

  /**
   * @see RequestOptions#transform(Class<Y>, Transformation<Y>)
   */
  @Override
  @NonNull
  @CheckResult
  public <Y> GlideOptions transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.transform(clazz, transformation);
  }

  /**
   * @see RequestOptions#dontTransform()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  /**
   * @see RequestOptions#dontAnimate()
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  /**
   * @see RequestOptions#apply(BaseRequestOptions<?>)
   */
  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // apply merges another options object into this one; the argument may be any
    // BaseRequestOptions, but the result is still cast to GlideOptions.
    return (GlideOptions) super.apply(options);
  }

  /**
   * @see RequestOptions#lock()
   */
  @Override
  @NonNull
  public GlideOptions lock() {
    // Unlike the setters above, lock and autoClone carry no CheckResult annotation, so their
    // result may be ignored.
    return (GlideOptions) super.lock();
  }

  /**
   * @see RequestOptions#autoClone()
   */
  @Override
  @NonNull
  public GlideOptions autoClone() {
    // autoClone is the final step of each of the six cached factories; it is what keeps the shared
    // instances unchanged by later chained calls.
    return (GlideOptions) super.autoClone();
  }

  @Override
  public GlideOptions clone() {
    // Overridden so callers get GlideOptions without a cast of their own; the cast holds as long
    // as the superclass clone keeps the run-time class, as Object.clone does.
    return (GlideOptions) super.clone();
  }
}
