/*
 * Fetches the document list and PDF documents through Api, and caches the PDFs in the app cache
 * directory. Each PDF chain sends the request on the io scheduler. It pairs the response with a
 * target path cacheDir/doc/<name>/doc.pdf, creating the folders first. It writes the body into
 * that file only if the file doesn't exist yet, then emits a file Uri. The request is still sent
 * when the file already exists, and its body is then left unread. docDirectory keeps names taken
 * from requests inside the doc folder, while the agreement variants use fixed folder names.
 */
package ru.vellavio.srochnodengi.common.interactors

import android.app.Application
import android.net.Uri
import androidx.core.util.Pair
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import okio.Okio
import retrofit2.Response
import ru.vellavio.srochnodengi.server.Api
import ru.vellavio.srochnodengi.server.request.DocDetailRequest
import ru.vellavio.srochnodengi.server.request.DocTermsDetailRequest
import ru.vellavio.srochnodengi.server.request.ReferenceRequest
import ru.vellavio.srochnodengi.server.response.DocsResponse

/**
 * application supplies cacheDir, the root of every cached PDF path.
 */
class DocsInteractor(private val api: Api, internal var application: Application) {

    /**
     * Requests run on the io scheduler and results arrive on the Android main thread; getReference
     * works the same way.
     */
    fun getDocs(): Flowable<DocsResponse> =
            api.getDocs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    fun getReference(email: ReferenceRequest): Completable = api.getReference(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Downloads nothing itself: it maps the response to the cache path named after endpoint, and
     * downloadFileObservable writes the file later. If endpoint resolves outside cacheDir/doc,
     * docDirectory throws, which ends the stream with that IOException.
     */
    private fun downloadDecPdf(docDetailRequest: DocDetailRequest): Observable<Pair<Response<ResponseBody>, File>> {
        return api.getPdfDoc(docDetailRequest)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val file = docDirectory(docDetailRequest.endpoint)
                    // The folder must exist before the sink can open doc.pdf inside it; the result
                    // of mkdirs is ignored, so an existing folder is fine.
                    file.mkdirs()
                    val filePath = file.toString() + File.separator + "doc.pdf"
                    val f = File(filePath)
                    Pair(response, f)
                }
    }

    /**
     * Same as downloadDecPdf, but the folder name comes from the terms request's url.
     */
    private fun downloadDecPdf2(docDetailRequest: DocTermsDetailRequest): Observable<Pair<Response<ResponseBody>, File>> {
        return api.getPdfDocTerms(docDetailRequest)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val file = docDirectory(docDetailRequest.url)
                    file.mkdirs()
                    val filePath = file.toString() + File.separator + "doc.pdf"
                    val f = File(filePath)
                    Pair(response, f)
                }
    }

    /**
     * The whole url string is used as the folder name, so its slashes become nested folders; for
     * example, a/b gives cacheDir/doc/a/b/doc.pdf.
     */
    private fun downloadDecPdfwithourUrl(url: String): Observable<Pair<Response<ResponseBody>, File>> {
        return api.downloadFileWithDynamicUrlAsync(url)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val file = docDirectory(url)
                    file.mkdirs()
                    val filePath = file.toString() + File.separator + "doc.pdf"
                    val f = File(filePath)
                    Pair(response, f)
                }
    }

    /**
     * There is no observeOn here: the file write and the Uri both happen on the io thread that
     * delivered the response, so callers must switch threads before touching UI.
     */
    fun getDecPdfUriWithoutUrl(url: String): Observable<Uri> {
        return downloadDecPdfwithourUrl(url)
                .doOnError { throwable -> }
                .flatMap { responseFilePair ->
                    val f = responseFilePair.second
                    // An existing file counts as complete because a failed write deletes its
                    // partial file; Pair.second is non-null here since the map above always sets
                    // it.
                    if (!f!!.exists()) {
                        downloadFileObservable(responseFilePair.first, f)
                    } else {
                        Observable.just(f)
                    }
                }
                .map<Uri> { Uri.fromFile(it) }
    }

    fun getDecPdfUri(docDetailRequest: DocDetailRequest): Observable<Uri> {
        return downloadDecPdf(docDetailRequest)
                .doOnError { throwable -> }
                .flatMap { responseFilePair ->
                    val f = responseFilePair.second
                    if (!f!!.exists()) {
                        downloadFileObservable(responseFilePair.first, f)
                    } else {
                        Observable.just(f)
                    }
                }
                .map<Uri> { Uri.fromFile(it) }
    }

    /**
     * Same flow as getDecPdfUri, keyed by DocTermsDetailRequest.url.
     */
    fun getDecPdfUri2(docDetailRequest: DocTermsDetailRequest): Observable<Uri> {
        return downloadDecPdf2(docDetailRequest)
                .doOnError { throwable -> }
                .flatMap { responseFilePair ->
                    val f = responseFilePair.second
                    if (!f!!.exists())
                        downloadFileObservable(responseFilePair.first, f)
                    else
                        Observable.just(f)
                }
                .map<Uri> { Uri.fromFile(it) }
    }

    /**
     * Returns dir as built, without normalizing it, but first checks its canonical form, which
     * must equal cacheDir/doc or lie beneath it. For example, name ../x resolves to cacheDir/x and
     * throws, while name a/b resolves to cacheDir/doc/a/b and passes. A null name becomes the
     * folder doc/null.
     */
    private fun docDirectory(name: String?): File {
        val base = File(application.cacheDir, "doc").canonicalFile
        val dir = File(application.cacheDir, "/doc/" + name)
        val path = dir.canonicalPath
        // Appending the separator stops a sibling such as cacheDir/docs from passing the prefix
        // test for cacheDir/doc.
        if (path != base.path && !path.startsWith(base.path + File.separator)) {
            throw IOException("Document path outside of cache: $name")
        }
        return dir
    }

    // Writes the response body into the given file and emits that file.
    private fun downloadFileObservable(response: Response<ResponseBody>?, sourceFile: File): Observable<File> {
        return Observable.create { subscriber ->
            try {
                // A null response or body throws NullPointerException, which this catch doesn't
                // handle; Observable.create passes it to onError, and nothing has been written by
                // then.
                val source = response!!.body()!!.source()
                // use closes the network source and the file sink even on failure; writeAll copies
                // until the body is exhausted, and closing the sink flushes the buffered bytes to
                // disk.
                source.use { src ->
                    val sink = Okio.buffer(Okio.sink(sourceFile))
                    sink.use { it.writeAll(src) }
                }

                subscriber.onNext(sourceFile)
                subscriber.onComplete()
            } catch (e: IOException) {
                // Removing the partial file keeps the exists() check in callers from returning a
                // truncated PDF later.
                sourceFile.delete()
                subscriber.onError(e)
            }
        }
    }

    /**
     * The fixed folder agreement skips the docDirectory check; once its doc.pdf exists, later
     * responses are never written, so the first copy is kept.
     */
    private fun downloadAgreementPdf(): Observable<Pair<Response<ResponseBody>, File>> {
        return api.getPdfAgreement()
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val file = File(application.cacheDir, "/doc/agreement")
                    file.mkdirs()
                    val filePath = file.toString() + File.separator + "doc.pdf"
                    val f = File(filePath)
                    Pair(response, f)
                }
    }

    /**
     * This is a getter, so each read builds a new cold chain, and no request is sent until it is
     * subscribed.
     */
    val pdfAgreementUri: Observable<Uri>
        get() = downloadAgreementPdf()
                .doOnError { throwable -> }
                .flatMap { responseFilePair ->
                    val f = responseFilePair.second
                    if (!f!!.exists()) {
                        downloadFileObservable(responseFilePair.first, f)
                    } else {
                        Observable.just(f)
                    }
                }
                .map<Uri> { Uri.fromFile(it) }

    /**
     * Same as downloadAgreementPdf, with the fixed folder additionalAgreement.
     */
    private fun downloadAdditionalAgreementPdf(): Observable<Pair<Response<ResponseBody>, File>> {
        return api.getPdfAdditionalAgreement()
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val file = File(application.cacheDir, "/doc/additionalAgreement")
                    file.mkdirs()
                    val filePath = file.toString() + File.separator + "doc.pdf"
                    val f = File(filePath)
                    Pair(response, f)
                }
    }

    val pdfAdditionalAgreementUri: Observable<Uri>
        get() = downloadAdditionalAgreementPdf()
                .doOnError { throwable -> }
                .flatMap { responseFilePair ->
                    val f = responseFilePair.second
                    if (!f!!.exists()) {
                        downloadFileObservable(responseFilePair.first, f)
                    } else {
                        Observable.just(f)
                    }
                }
                .map<Uri> { Uri.fromFile(it) }

    /**
     * The url only chooses the request; the cache folder is fixed, so different urls share one
     * doc.pdf and the first one written is returned for all of them.
     */
    fun getPdfCloudPaymentsAgreementUri(url: String): Observable<Uri> {
        return downloadCloudPaymentsAgreementPdf(url)
                .doOnError { throwable -> }
                .flatMap { responseFilePair ->
                    val f = responseFilePair.second
                    if (!f!!.exists()) {
                        downloadFileObservable(responseFilePair.first, f)
                    } else {
                        Observable.just(f)
                    }
                }
                .map<Uri> { Uri.fromFile(it) }
    }

    private fun downloadCloudPaymentsAgreementPdf(url: String): Observable<Pair<Response<ResponseBody>, File>> {
        return api.getCloudPaymentsAgreement(url)
                .subscribeOn(Schedulers.io())
                .map { response ->
                    val file = File(application.cacheDir, "/doc/cloudPaymentsAgreement")
                    file.mkdirs()
                    val filePath = file.toString() + File.separator + "doc.pdf"
                    val f = File(filePath)
                    Pair(response, f)
                }
    }
}
