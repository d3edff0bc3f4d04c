/*
 * Assembles the HTTP stack: two interceptors add device and token headers, OkHttp carries the
 * requests, and Retrofit turns Api calls into Gson-parsed RxJava2 streams. Construction runs in a
 * fixed order: the client is built from both named interceptors, Retrofit is built from the
 * client, and AppModule then creates Api from Retrofit.
 */
package ru.vellavio.srochnodengi.injection.module

import android.content.Context
import android.os.Build
import android.util.Log

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor

@Module
class NetModule(private val baseUrl: String, private val context: Context) {

	@Provides
	@Singleton
	internal fun provideClient(@Named("Authorization") userTokenInterceptor: Interceptor,
							   @Named("DEVICE_INFO") deviceInfoInterceptor: Interceptor): OkHttpClient =
			OkHttpClient.Builder()
					.addInterceptor(deviceInfoInterceptor)
					.addInterceptor(userTokenInterceptor)
					.addInterceptor(HttpLoggingInterceptor().apply {
						level = HttpLoggingInterceptor.Level.NONE
					})
					.addInterceptor(ChuckerInterceptor(context))
					.connectTimeout(50, TimeUnit.SECONDS)
					.readTimeout(50, TimeUnit.SECONDS)
					.build()

	@Provides
	@Named(USER_TOKEN_HEADER)
	@Singleton
	internal fun provideUserTokenInterceptor(prefs: SharedPreferenceInteractor): Interceptor = object : Interceptor {
		@Throws(IOException::class)
		override fun intercept(chain: Interceptor.Chain): Response {
			// The token is read on every request, so login or logout takes effect without
			// rebuilding the client. With token abc the header becomes Authorization: Token abc.
			val builder = chain.request().newBuilder()
			// A single space stands for "no token" and is not sent
			if (prefs.token.isNotEmpty() && prefs.token != " ") {
				Log.d(NetModule::class.java.simpleName, "intercept: Token set")
				builder.addHeader(USER_TOKEN_HEADER, "Token ${prefs.token}")
			}
			return chain.proceed(builder.build())
		}
	}

	@Provides
	@Named(DEVICE_INFO)
	@Singleton
	internal fun provideDeviceInfoTokenInterceptor(): Interceptor = object : Interceptor {
		@Throws(IOException::class)
		override fun intercept(chain: Interceptor.Chain): Response {
			val builder = chain.request().newBuilder()
			// Sends, for example, User-OS: Android 13, with User-Device being Build.BRAND and
			// Build.MODEL joined by a space.
			builder.addHeader(USER_OS_HEADER, "Android ${Build.VERSION.RELEASE}")
			builder.addHeader(USER_DEVICE_HEADER, "${Build.BRAND} ${Build.MODEL}")
			return chain.proceed(builder.build())
		}
	}

	@Provides
	@Singleton
	internal fun provideRetrofit(client: OkHttpClient): Retrofit {
		// The Z in the pattern reads and writes a numeric zone offset such as +0300.
		val gson = GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
				.create()
		return Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(client)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.build()
	}

	companion object {
		const val USER_DEVICE_HEADER = "User-Device"
		const val USER_OS_HEADER = "User-OS"
		const val USER_TOKEN_HEADER = "Authorization"
		private const val DEVICE_INFO = "DEVICE_INFO"
		private const val MOCK_INFO = "MOCK_INFO"
	}
}
