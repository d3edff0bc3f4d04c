// Written by hand in place of the class the Moxy compiler generates: maps the kept providers and binders.
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * A static registry that is never instantiated. Every lookup goes through one of the three static
 * getters, which read maps filled once in the static initializer below. Each getter takes a Class
 * and returns the object registered for exactly that class, or null when none is registered, so
 * callers must handle null for any class not listed here. Registering a presenter, view or
 * strategy only needs a put line in the matching section of the initializer.
 */
public final class MoxyReflector {
    /**
     * Maps a presenter class to its view-state provider. Values are typed Object, and getViewState
     * casts each one back to ViewStateProvider when it reads it. A value of any other type would
     * therefore fail there with ClassCastException, not when it is inserted.
     */
    private static final Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
    /**
     * Maps the class of a view that hosts presenters to its list of binders. Each list is built
     * with Arrays.asList, so it is fixed-size: set works, but add or remove from a caller throws
     * UnsupportedOperationException. The same list instance is returned on every lookup, so
     * anything written through set is seen by every later caller.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Maps a strategy class to one shared strategy instance. Every getStrategy call for the same
     * class returns that same object, so any state the strategy keeps is shared by everything that
     * asks for it.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Keys are matched by exact Class equality in a HashMap, so a subclass of a listed
        // presenter finds no entry and gets null from getViewState. Each provider is constructed
        // here eagerly, when MoxyReflector is first used, not when its presenter is first created.
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanPresenter$$ViewStateProvider());
        // All three maps are filled in one static initializer, which the JVM runs once before the
        // first getter call can finish. If any constructor or class reference in it throws,
        // initialization fails with ExceptionInInitializerError. Every later use of MoxyReflector
        // then throws NoClassDefFoundError, so a single provider or binder that throws disables
        // every lookup.
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoPresenter.class, new ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementPresenter.class, new ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.ask.AskPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.ask.AskPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationPresenter.class, new ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayPresenter$$ViewStateProvider());
        // Every provider here is created even if its screen is never opened, so start-up work and
        // memory grow with each added line.
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabPresenter.class, new ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyPresenter.class, new ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewPresenter.class, new ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.cards.CardsTabPresenter.class, new ru.vellavio.srochnodengi.ui.main.cards.CardsTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.info.code.CodePresenter.class, new ru.vellavio.srochnodengi.ui.main.info.code.CodePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfPresenter.class, new ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.docs.DocsTabPresenter.class, new ru.vellavio.srochnodengi.ui.main.docs.DocsTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoicePresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoicePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.info.InfoTabPresenter.class, new ru.vellavio.srochnodengi.ui.main.info.InfoTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidPresenter$$ViewStateProvider());
        // Insertion order has no effect, because HashMap ignores it, so a new entry can go
        // anywhere in this section. A second put with a key already present would silently replace
        // the earlier provider, leaving only the last one reachable.
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.MainPresenter.class, new ru.vellavio.srochnodengi.ui.main.MainPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.services.MyServicesTabPresenter.class, new ru.vellavio.srochnodengi.ui.main.services.MyServicesTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardPresenter.class, new ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.start.notfound.NotFoundPresenter.class, new ru.vellavio.srochnodengi.ui.start.notfound.NotFoundPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailPresenter.class, new ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabPresenter.class, new ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewPresenter.class, new ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.start.pin.PinPresenter.class, new ru.vellavio.srochnodengi.ui.start.pin.PinPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementPresenter.class, new ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementPresenter$$ViewStateProvider());
        // ProfileInfoPresenter and ProfilePresenter need separate lines even though their packages
        // nest. Lookup never walks packages or the type hierarchy.
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoPresenter.class, new ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.profile.ProfilePresenter.class, new ru.vellavio.srochnodengi.ui.main.profile.ProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.protection.ProtectionPresenter.class, new ru.vellavio.srochnodengi.ui.main.protection.ProtectionPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.docs.reference.ReferencePresenter.class, new ru.vellavio.srochnodengi.ui.main.docs.reference.ReferencePresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmPresenter.class, new ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.start.sms.SmsPresenter.class, new ru.vellavio.srochnodengi.ui.start.sms.SmsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.splash.SplashPresenter.class, new ru.vellavio.srochnodengi.ui.splash.SplashPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.start.StartPresenter.class, new ru.vellavio.srochnodengi.ui.start.StartPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentPresenter$$ViewStateProvider());
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionPresenter.class, new ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionPresenter$$ViewStateProvider());
        // This is the last provider entry. A presenter class missing from the lines above gets
        // null from getViewState, so a new presenter that needs a view state also needs a line
        // here.
        sViewStateProviders.put(ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewPresenter.class, new ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewPresenter$$ViewStateProvider());

        // The explicit witness in Arrays.<Object>asList fixes each list as a List<Object>, the
        // map's value type, rather than leaving the element type to be inferred from the binder's
        // own class. A view with presenters of several kinds would pass several binders to one
        // asList call; every entry in this section passes exactly one.
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.ask.AskFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.ask.AskFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.cards.CardsTabFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.cards.CardsTabFragmentPresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.info.code.CodeFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.info.code.CodeFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.docs.DocsTabFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.docs.DocsTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.MainActivity.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.MainActivityPresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.services.MyServicesTabFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.services.MyServicesTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.start.notfound.NotFoundFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.start.notfound.NotFoundFragment$$PresentersBinder()));
        // Class literals in this block are resolved during class initialization. Each listed view
        // class and binder class must therefore be loadable at run time, or initialization fails
        // as described above.
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabFragmentPresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.start.pin.PinFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.start.pin.PinFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment$$PresentersBinder()));
        // Activity keys behave the same way as fragment keys: lookup uses the exact class object,
        // with no check of what kind of view it is.
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoTabFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoTabFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.protection.ProtectionFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.protection.ProtectionFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.docs.reference.ReferenceFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.docs.reference.ReferenceFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.start.sms.SmsFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.start.sms.SmsFragmentPresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.splash.SplashActivity.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.splash.SplashActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.start.StartActivity.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.start.StartActivity$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentFragment$$PresentersBinder()));
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionFragment$$PresentersBinder()));
        // This is the last binder entry. A view class not listed in this section gets null from
        // getPresenterBinders, not an empty list, so callers must check for null before iterating.
        sPresenterBinders.put(ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewFragment.class, Arrays.<Object>asList(new ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewFragment$$PresentersBinder()));

        // Each strategy class is its own key and maps to an instance of that same class. For
        // example, getStrategy(AddToEndStrategy.class) returns an AddToEndStrategy, so a caller
        // can cast the result to the class it passed.
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        // Each key gets its own instance; no instance is shared between two keys.
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        // Only these three strategies are registered, so getStrategy returns null for any other
        // strategy class.
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    /**
     * Returns a view state for a presenter class, or null when no provider is registered for it.
     * The getters take no lock; they read maps that are written only during class initialization,
     * which completes before any getter runs.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // The cast relies on every value in sViewStateProviders being a ViewStateProvider. A
        // missing key yields null, and casting null succeeds, so the check on the next line covers
        // the unregistered case.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // The provider builds the result itself, and whatever it returns, including null, is
        // passed straight through. An unregistered presenter class returns null without touching
        // any provider.
        return viewStateProvider == null ? null : viewStateProvider.getViewState();
    }

    /**
     * Returns the binder list registered for exactly this view class. Superclasses are not
     * consulted, so a subclass of ActionLoanFragment gets null unless it has its own line above.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // No copy is made: the caller receives the fixed-size list stored in the map.
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns Object, so callers cast it to the strategy type they asked for. A class outside the
     * three registered yields null, and casting null passes silently, so the failure only shows at
     * the first method call on the result.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
