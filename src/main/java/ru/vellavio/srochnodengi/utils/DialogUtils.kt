/*
 * Builds dialogs from a title, a message and button texts. The first four methods use the platform
 * AlertDialog.Builder with R.style.AlertDialogTheme. They return the result of create(), which
 * does not show the dialog, so callers call show(). The remaining methods create app CustomDialog
 * variants and configure them only through their setters. The three simple OK dialogs share one
 * fixed button label. They differ only in what a press does: close the dialog, run a caller's
 * listener, or end the process.
 */
package ru.vellavio.srochnodengi.utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import ru.vellavio.srochnodengi.R
import ru.vellavio.srochnodengi.views.CustomDialog
import ru.vellavio.srochnodengi.views.CustomDialog2
import ru.vellavio.srochnodengi.views.CustomDialog2New
import ru.vellavio.srochnodengi.views.CustomDialog3
import kotlin.system.exitProcess

object DialogUtils {

    /**
     * With a null listener, pressing the button only closes the dialog.
     */
    fun createSimpleOkErrorDialog(context: Context, title: String, message: String): Dialog {
        return AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("\u041e\u043a", null)
            .create()
    }

    fun createSimpleOkListenerDialog(
        context: Context,
        title: String,
        message: String,
        okListener: DialogInterface.OnClickListener
    ): Dialog {
        return AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("\u041e\u043a", okListener)
            .create()
    }

    fun createSimpleOkExitDialog(context: Context, title: String, message: String): Dialog {
        return AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("\u041e\u043a") { _, _ -> exitProcess(0) }
            .create()
    }

    /**
     * Both buttons close the dialog after their listener runs, as is standard for AlertDialog.
     */
    fun createAlertDialog(
        context: Context,
        title: String,
        message: String,
        textOk: String,
        textNegaive: String,
        okListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener
    ): AlertDialog {
        return AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(textOk, okListener)
            .setNegativeButton(textNegaive, negativeListener)
            .create()
    }


    /**
     * A call with exactly these five arguments resolves to this overload, because Kotlin prefers a
     * candidate that uses no default values. Passing either listener selects the CustomDialog2New
     * overload instead.
     */
    fun createStyleAlertDialog2(
        context: Context,
        title: String,
        message: String,
        textOk: String,
        textNegaive: String,
    ): CustomDialog2 {
        return CustomDialog2(context).apply {
            setTitle(title)
            setContent(message)
            setOkText(textOk)
            setCancelText(textNegaive)
        }
    }


    /**
     * A variant with one button, and no listener is set here.
     */
    fun createStyleAlertDialog3(
        context: Context,
        title: String,
        message: String,
        textOk: String,
    ): CustomDialog3 {
        return CustomDialog3(context).apply {
            setTitle(title)
            setContent(message)
            setOkText(textOk)
        }
    }


    fun createStyleAlertDialog(
        context: Context,
        title: String,
        message: String,
        textOk: String,
        onNegativeListener: (() -> Unit)? = null
    ): CustomDialog {
        return CustomDialog(context).apply {
            setTitle(title)
            setContent(message)
            setOkText(textOk)
            // The optional callback goes to setOnHideListener, and null is passed through when it
            // is omitted.
            setOnHideListener(onNegativeListener)
        }
    }

    fun createStyleAlertDialog2(
        context: Context,
        title: String,
        message: String,
        textPositive: String,
        textNegative: String,
        onPositiveListener: (() -> Unit)? = null,
        onNegativeListener: (() -> Unit)? = null
    ): CustomDialog2New {
        // Both callbacks are passed on even when null, so the dialog gets exactly what the caller
        // gave.
        return CustomDialog2New(context).apply {
            setTitle(title)
            setContent(message)
            setPositiveText(textPositive)
            setNegativeText(textNegative)
            setOnPositiveListener(onPositiveListener)
            setOnNegativeListener(onNegativeListener)
        }

    }
}
