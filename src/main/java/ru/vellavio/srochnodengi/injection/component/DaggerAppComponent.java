/*
 * Builds the app's shared objects and pushes them into activities, fragments, presenters and the
 * push-message service. These objects are the router and navigator holder, preferences, the HTTP
 * stack, the Api, and the interactors, mappers and managers. Builder collects the modules, creates
 * defaults for those with no-argument constructors, and refuses to build without AppModule,
 * NetModule and DatabaseModule. The constructor then runs initialize, which chains module
 * factories into Provider fields in dependency order: Application, preferences, interceptors,
 * OkHttpClient, Retrofit, Api, then the interactors. Most providers are wrapped in DoubleCheck, so
 * each of those objects is made on first use and then shared. Each public inject call hands its
 * target to a private helper that fills the target's fields through its MembersInjector.
 */
package ru.vellavio.srochnodengi.injection.component;

import android.app.Application;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.vellavio.srochnodengi.common.BasePresenter;
import ru.vellavio.srochnodengi.common.BasePresenter_MembersInjector;
import ru.vellavio.srochnodengi.common.BaseView;
import ru.vellavio.srochnodengi.common.interactors.AuthorizationInteractor;
import ru.vellavio.srochnodengi.common.interactors.CardsInteractor;
import ru.vellavio.srochnodengi.common.interactors.DocsInteractor;
import ru.vellavio.srochnodengi.common.interactors.LoanInteractor;
import ru.vellavio.srochnodengi.common.interactors.MainInteractor;
import ru.vellavio.srochnodengi.common.interactors.NotificationsInteractor;
import ru.vellavio.srochnodengi.common.interactors.SharedPreferenceInteractor;
import ru.vellavio.srochnodengi.common.managers.LoanManager;
import ru.vellavio.srochnodengi.common.managers.ResultManager;
import ru.vellavio.srochnodengi.data.mapper.interfaces.LoanLimitMapper;
import ru.vellavio.srochnodengi.data.mapper.interfaces.ProfileInfoMapper;
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper;
import ru.vellavio.srochnodengi.injection.module.AppModule;
import ru.vellavio.srochnodengi.injection.module.AppModule_ProvideApi$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.AppModule_ProvideApplication$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.DatabaseModule;
import ru.vellavio.srochnodengi.injection.module.InteractorsModule;
import ru.vellavio.srochnodengi.injection.module.InteractorsModule_ProvideAuthInteractor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.InteractorsModule_ProvideCardsInteractor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.InteractorsModule_ProvideDocsInteractor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.InteractorsModule_ProvideLoanInteractor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.InteractorsModule_ProvideMainInteractor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.InteractorsModule_ProvideNotificationsInteractor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.InteractorsModule_ProvideSettingsInteractor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.LocalNavigationModule;
import ru.vellavio.srochnodengi.injection.module.ManagersModule;
import ru.vellavio.srochnodengi.injection.module.ManagersModule_ProvideLoanManager$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.ManagersModule_ProvideResultManager$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.MappersModule;
import ru.vellavio.srochnodengi.injection.module.MappersModule_ProvideLoanLimitMapper$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.MappersModule_ProvideProfileInfoMapper$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.MappersModule_ProvideServiceMapper$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.NavigationModule;
import ru.vellavio.srochnodengi.injection.module.NavigationModule_ProvideMainNavigatorHolder$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.NavigationModule_ProvideMainRouter$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.NetModule;
import ru.vellavio.srochnodengi.injection.module.NetModule_ProvideClient$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.NetModule_ProvideDeviceInfoTokenInterceptor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.NetModule_ProvideRetrofit$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.NetModule_ProvideUserTokenInterceptor$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.injection.module.PreferencesModule;
import ru.vellavio.srochnodengi.injection.module.PreferencesModule_ProvideRxSharedPreferencesApi$SrochnoDengi_1_243_243__releaseFactory;
import ru.vellavio.srochnodengi.notification.FirebaseMsgService;
import ru.vellavio.srochnodengi.notification.FirebaseMsgService_MembersInjector;
import ru.vellavio.srochnodengi.server.Api;
import ru.vellavio.srochnodengi.ui.main.MainActivity;
import ru.vellavio.srochnodengi.ui.main.MainActivity_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.MainPresenter;
import ru.vellavio.srochnodengi.ui.main.MainPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment;
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoPresenter;
import ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabFragment;
import ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabPresenter;
import ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionFragment;
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionPresenter;
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.camerax.CameraXFragment;
import ru.vellavio.srochnodengi.ui.main.camerax.CameraXFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabFragment;
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabPresenter;
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment;
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyPresenter;
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment;
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardPresenter;
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment;
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewPresenter;
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementFragment;
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementPresenter;
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment;
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementPresenter;
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabFragment;
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabPresenter;
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfFragment;
import ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfPresenter;
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferenceFragment;
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferenceFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferencePresenter;
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferencePresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.gallery.GalleryFragment;
import ru.vellavio.srochnodengi.ui.main.gallery.GalleryFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment;
import ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.info.InfoTabPresenter;
import ru.vellavio.srochnodengi.ui.main.info.InfoTabPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.info.code.CodeFragment;
import ru.vellavio.srochnodengi.ui.main.info.code.CodeFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.info.code.CodePresenter;
import ru.vellavio.srochnodengi.ui.main.info.code.CodePresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment;
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment;
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.ask.AskFragment;
import ru.vellavio.srochnodengi.ui.main.loan.ask.AskPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.ask.AskPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment;
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanFragment;
import ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment;
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoicePresenter;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoicePresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardFragment;
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementFragment;
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment;
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementFragment;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanFragment;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment;
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment;
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment;
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanFragment;
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentFragment;
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmFragment;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsFragment;
import ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsFragment;
import ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewFragment;
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewPresenter;
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment;
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailPresenter;
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabFragment;
import ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabPresenter;
import ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment;
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewPresenter;
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity;
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.profile.ProfilePresenter;
import ru.vellavio.srochnodengi.ui.main.profile.ProfilePresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoPresenter;
import ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoTabFragment;
import ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoTabFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.protection.ProtectionFragment;
import ru.vellavio.srochnodengi.ui.main.protection.ProtectionFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.protection.ProtectionPresenter;
import ru.vellavio.srochnodengi.ui.main.protection.ProtectionPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.services.MyServicesTabFragment;
import ru.vellavio.srochnodengi.ui.main.services.MyServicesTabFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.services.MyServicesTabPresenter;
import ru.vellavio.srochnodengi.ui.main.services.MyServicesTabPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmFragment;
import ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmPresenter;
import ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.splash.SplashActivity;
import ru.vellavio.srochnodengi.ui.splash.SplashActivity_MembersInjector;
import ru.vellavio.srochnodengi.ui.splash.SplashPresenter;
import ru.vellavio.srochnodengi.ui.splash.SplashPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.start.StartActivity;
import ru.vellavio.srochnodengi.ui.start.StartActivity_MembersInjector;
import ru.vellavio.srochnodengi.ui.start.StartPresenter;
import ru.vellavio.srochnodengi.ui.start.StartPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment;
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationPresenter;
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.start.notfound.NotFoundFragment;
import ru.vellavio.srochnodengi.ui.start.notfound.NotFoundFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.start.notfound.NotFoundPresenter;
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment;
import ru.vellavio.srochnodengi.ui.start.pin.PinPresenter;
import ru.vellavio.srochnodengi.ui.start.pin.PinPresenter_MembersInjector;
import ru.vellavio.srochnodengi.ui.start.sms.SmsFragment;
import ru.vellavio.srochnodengi.ui.start.sms.SmsFragment_MembersInjector;
import ru.vellavio.srochnodengi.ui.start.sms.SmsPresenter;
import ru.vellavio.srochnodengi.ui.start.sms.SmsPresenter_MembersInjector;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared Router. DoubleCheck makes the first get() create it and every later get() return that
   * same object, so every activity, fragment and presenter that is given a router holds one
   * instance.
   */
  private Provider<Router> provideMainRouter$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * Navigator holder, cached like the router. The splash, start, main and profile activities all
   * receive this one holder, together with the same Router.
   */
  private Provider<NavigatorHolder> provideMainNavigatorHolder$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * This is the only provider in the class that is not wrapped in DoubleCheck. Each get() goes
   * back through its factory to AppModule, so this field caches nothing itself. The preferences,
   * notifications and docs providers take it as a dependency.
   */
  private Provider<Application> provideApplication$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * RxSharedPreferences, created from the Application on the first get() and reused afterwards.
   * Its only consumer here is the settings interactor provider.
   */
  private Provider<RxSharedPreferences> provideRxSharedPreferencesApi$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * SharedPreferenceInteractor singleton. Every presenter receives it as its base field, and the
   * user-token interceptor is built from it. The HTTP client therefore cannot be created without
   * the preferences chain.
   */
  private Provider<SharedPreferenceInteractor> provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * Interceptor built from the settings interactor. It has the same declared type as the next
   * field, so the two are told apart only by which provider each factory call receives.
   */
  private Provider<Interceptor> provideUserTokenInterceptor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * Second Interceptor, built from NetModule alone with no other dependency. The client factory
   * receives it after the user-token interceptor.
   */
  private Provider<Interceptor> provideDeviceInfoTokenInterceptor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * OkHttpClient made from the two interceptors. Because it is cached, the single Retrofit built
   * below, and every request that goes through it, uses this one client.
   */
  private Provider<OkHttpClient> provideClient$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * Retrofit built on the cached client. Api is the only provider in this class that depends on
   * it.
   */
  private Provider<Retrofit> provideRetrofit$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * Api created by AppModule from Retrofit. Every interactor provider except the settings one
   * takes this provider, so all of them call through one Retrofit and one client.
   */
  private Provider<Api> provideApi$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * MainInteractor, built from the Api only. The splash, main, new-loan, profile-info, SMS, code
   * and bonuses presenters receive it.
   */
  private Provider<MainInteractor> provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * NotificationsInteractor, built from the Api and the Application. The start, notifications-tab
   * and notification-detail presenters all receive this one object.
   */
  private Provider<NotificationsInteractor> provideNotificationsInteractor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * The database is not behind a Provider, so this module is kept as a field. Each injection that
   * needs a database calls provideDatabase on it directly; whether the targets share one database
   * object is decided inside DatabaseModule, not here.
   */
  private DatabaseModule databaseModule;

  /**
   * LoanLimitMapper. No helper injects it into a target; it exists here because the loan
   * interactor factory takes it.
   */
  private Provider<LoanLimitMapper> provideLoanLimitMapper$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * LoanInteractor, the interactor handed to the most targets here. It is built from the Api and
   * the loan-limit mapper.
   */
  private Provider<LoanInteractor> provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * LoanManager singleton with no dependencies. Many presenters and several fragments receive it,
   * often through fields called serviceManager or protectionManager, so any state it holds is seen
   * by every screen that has it.
   */
  private Provider<LoanManager> provideLoanManager$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * CardsInteractor, built from the Api only.
   */
  private Provider<CardsInteractor> provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * DocsInteractor, built from the Api and the Application.
   */
  private Provider<DocsInteractor> provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * ServiceMapper, shared by the new-loan, select-card, prolongation-term, increase-choice and
   * choose-card presenters.
   */
  private Provider<ServiceMapper> provideServiceMapper$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * ProfileInfoMapper. Only the profile-info presenter receives it.
   */
  private Provider<ProfileInfoMapper> provideProfileInfoMapper$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * AuthorizationInteractor, built from the Api. The authorization, SMS and PIN presenters receive
   * it.
   */
  private Provider<AuthorizationInteractor> provideAuthInteractor$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * Kept for the presenter helpers, which read the Application straight from this module, wrapped
   * in a null check, instead of going through the Application provider field.
   */
  private AppModule appModule;

  /**
   * ResultManager singleton. Only the loan-confirm, increase-confirm and additional-terms
   * presenters receive it, so those three share one object.
   */
  private Provider<ResultManager> provideResultManager$SrochnoDengi_1_243_243__releaseProvider;

  /**
   * Private, so an instance can only come from Builder.build, which has already checked that the
   * required modules are set. Because initialize runs here, the component is ready for any inject
   * call as soon as build returns.
   */
  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Entry point for building the component; set the modules on the returned Builder, then call
   * build.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. A factory receives the Provider objects it
   * depends on when create is called. If a provider were assigned after a line that passes it on,
   * the dependent factory would hold null. Creating the providers builds nothing yet. Example: the
   * first get() on the main interactor provider builds the Api, which needs Retrofit, which needs
   * the client, which needs the user-token interceptor, then the settings interactor,
   * RxSharedPreferences and finally the Application. Each of those is made once and reused.
   */
  private void initialize(final Builder builder) {  
    // The router comes from NavigationModule with no dependencies, so its position in this
    // sequence does not matter.
    this.provideMainRouter$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(NavigationModule_ProvideMainRouter$SrochnoDengi_1_243_243__releaseFactory.create(builder.navigationModule));

    // The holder comes from the same NavigationModule instance as the router. Activities receive
    // the two together.
    this.provideMainNavigatorHolder$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(NavigationModule_ProvideMainNavigatorHolder$SrochnoDengi_1_243_243__releaseFactory.create(builder.navigationModule));

    // The Application factory is left unwrapped; every get() asks AppModule again. It must be
    // assigned before the three providers below that take it.
    this.provideApplication$SrochnoDengi_1_243_243__releaseProvider = AppModule_ProvideApplication$SrochnoDengi_1_243_243__releaseFactory.create(builder.appModule);

    // Must follow the Application provider, because the factory keeps a reference to that Provider
    // object and calls it on first use.
    this.provideRxSharedPreferencesApi$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(PreferencesModule_ProvideRxSharedPreferencesApi$SrochnoDengi_1_243_243__releaseFactory.create(builder.preferencesModule, provideApplication$SrochnoDengi_1_243_243__releaseProvider));

    // The settings interactor depends only on RxSharedPreferences. It must be assigned before the
    // user-token interceptor and before any inject helper runs, since every presenter reads it.
    this.provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(InteractorsModule_ProvideSettingsInteractor$SrochnoDengi_1_243_243__releaseFactory.create(builder.interactorsModule, provideRxSharedPreferencesApi$SrochnoDengi_1_243_243__releaseProvider));

    // The user-token interceptor is the link from preferences into the network stack. Its first
    // get() also creates the settings interactor and RxSharedPreferences if they do not exist yet.
    this.provideUserTokenInterceptor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(NetModule_ProvideUserTokenInterceptor$SrochnoDengi_1_243_243__releaseFactory.create(builder.netModule, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider));

    // The device-info interceptor needs only NetModule, so it could sit anywhere before the client
    // provider.
    this.provideDeviceInfoTokenInterceptor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(NetModule_ProvideDeviceInfoTokenInterceptor$SrochnoDengi_1_243_243__releaseFactory.create(builder.netModule));

    // The user-token interceptor is passed first and the device-info interceptor second. Both
    // providers must already be assigned here.
    this.provideClient$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(NetModule_ProvideClient$SrochnoDengi_1_243_243__releaseFactory.create(builder.netModule, provideUserTokenInterceptor$SrochnoDengi_1_243_243__releaseProvider, provideDeviceInfoTokenInterceptor$SrochnoDengi_1_243_243__releaseProvider));

    // Retrofit depends only on the client provider assigned just above.
    this.provideRetrofit$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(NetModule_ProvideRetrofit$SrochnoDengi_1_243_243__releaseFactory.create(builder.netModule, provideClient$SrochnoDengi_1_243_243__releaseProvider));

    // The Api is created by AppModule from NetModule's Retrofit. At this point the two required
    // modules meet, so a missing NetModule would make every Api-based interactor unusable; build
    // rejects that case earlier.
    this.provideApi$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(AppModule_ProvideApi$SrochnoDengi_1_243_243__releaseFactory.create(builder.appModule, provideRetrofit$SrochnoDengi_1_243_243__releaseProvider));

    // First interactor that needs the Api. Every Api-based interactor below must come after the
    // Api provider assignment.
    this.provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(InteractorsModule_ProvideMainInteractor$SrochnoDengi_1_243_243__releaseFactory.create(builder.interactorsModule, provideApi$SrochnoDengi_1_243_243__releaseProvider));

    // Takes both the Api and the Application provider, so it needs both assignments above it.
    this.provideNotificationsInteractor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(InteractorsModule_ProvideNotificationsInteractor$SrochnoDengi_1_243_243__releaseFactory.create(builder.interactorsModule, provideApi$SrochnoDengi_1_243_243__releaseProvider, provideApplication$SrochnoDengi_1_243_243__releaseProvider));

    // Only the module reference is copied here; no Provider is made for the database.
    this.databaseModule = builder.databaseModule;

    // Assigned before the loan interactor because that factory takes this provider.
    this.provideLoanLimitMapper$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(MappersModule_ProvideLoanLimitMapper$SrochnoDengi_1_243_243__releaseFactory.create(builder.mappersModule));

    // The loan interactor factory receives both the Api provider and the mapper provider.
    this.provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(InteractorsModule_ProvideLoanInteractor$SrochnoDengi_1_243_243__releaseFactory.create(builder.interactorsModule, provideApi$SrochnoDengi_1_243_243__releaseProvider, provideLoanLimitMapper$SrochnoDengi_1_243_243__releaseProvider));

    // LoanManager has no dependencies, so its place in the sequence is free. DoubleCheck still
    // makes it a single object shared by every screen that receives it.
    this.provideLoanManager$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(ManagersModule_ProvideLoanManager$SrochnoDengi_1_243_243__releaseFactory.create(builder.managersModule));

    // Depends only on the Api provider.
    this.provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(InteractorsModule_ProvideCardsInteractor$SrochnoDengi_1_243_243__releaseFactory.create(builder.interactorsModule, provideApi$SrochnoDengi_1_243_243__releaseProvider));

    // Depends on the Api and the Application, like the notifications interactor.
    this.provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(InteractorsModule_ProvideDocsInteractor$SrochnoDengi_1_243_243__releaseFactory.create(builder.interactorsModule, provideApi$SrochnoDengi_1_243_243__releaseProvider, provideApplication$SrochnoDengi_1_243_243__releaseProvider));

    // The mapper comes from MappersModule with no dependencies.
    this.provideServiceMapper$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(MappersModule_ProvideServiceMapper$SrochnoDengi_1_243_243__releaseFactory.create(builder.mappersModule));

    // The mapper comes from MappersModule with no dependencies. It is read by a single helper.
    this.provideProfileInfoMapper$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(MappersModule_ProvideProfileInfoMapper$SrochnoDengi_1_243_243__releaseFactory.create(builder.mappersModule));

    // The auth interactor depends only on the Api. Its first get() can trigger the whole network
    // chain if no other Api-based object has been created yet.
    this.provideAuthInteractor$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(InteractorsModule_ProvideAuthInteractor$SrochnoDengi_1_243_243__releaseFactory.create(builder.interactorsModule, provideApi$SrochnoDengi_1_243_243__releaseProvider));

    // Stored so the helpers can call provideApplication on the module directly.
    this.appModule = builder.appModule;

    // Last in the sequence because nothing here depends on it; it has no dependencies either.
    this.provideResultManager$SrochnoDengi_1_243_243__releaseProvider = DoubleCheck.provider(ManagersModule_ProvideResultManager$SrochnoDengi_1_243_243__releaseFactory.create(builder.managersModule));
  }

  /**
   * Each public overload forwards its argument to the helper for the same type. The helper changes
   * the object in place, and its return value is ignored.
   */
  @Override
  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  @Override
  public void inject(SplashPresenter target) {
    injectSplashPresenter(target);
  }

  @Override
  public void inject(StartActivity target) {
    injectStartActivity(target);
  }

  @Override
  public void inject(StartPresenter target) {
    injectStartPresenter(target);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  @Override
  public void inject(MainPresenter target) {
    injectMainPresenter(target);
  }

  @Override
  public void inject(CardsTabFragment target) {
    injectCardsTabFragment(target);
  }

  @Override
  public void inject(CardsTabPresenter target) {
    injectCardsTabPresenter(target);
  }

  @Override
  public void inject(DocsTabFragment target) {
    injectDocsTabFragment(target);
  }

  @Override
  public void inject(DocsTabPresenter target) {
    injectDocsTabPresenter(target);
  }

  @Override
  public void inject(InfoTabFragment target) {
    injectInfoTabFragment(target);
  }

  @Override
  public void inject(InfoTabPresenter target) {
    injectInfoTabPresenter(target);
  }

  @Override
  public void inject(NewLoanTabFragment target) {
    injectNewLoanTabFragment(target);
  }

  @Override
  public void inject(NewLoanTabPresenter target) {
    injectNewLoanTabPresenter(target);
  }

  @Override
  public void inject(ProfileInfoTabFragment target) {
    injectProfileInfoTabFragment(target);
  }

  @Override
  public void inject(ProfileInfoPresenter target) {
    injectProfileInfoPresenter(target);
  }

  @Override
  public void inject(AuthorizationFragment target) {
    injectAuthorizationFragment(target);
  }

  @Override
  public void inject(AuthorizationPresenter target) {
    injectAuthorizationPresenter(target);
  }

  @Override
  public void inject(SmsFragment target) {
    injectSmsFragment(target);
  }

  @Override
  public void inject(SmsPresenter target) {
    injectSmsPresenter(target);
  }

  @Override
  public void inject(NotFoundFragment target) {
    injectNotFoundFragment(target);
  }

  @Override
  public void inject(NotFoundPresenter target) {
    injectNotFoundPresenter(target);
  }

  @Override
  public void inject(SelectCardFragment target) {
    injectSelectCardFragment(target);
  }

  @Override
  public void inject(SelectCardPresenter target) {
    injectSelectCardPresenter(target);
  }

  @Override
  public void inject(CodeFragment target) {
    injectCodeFragment(target);
  }

  @Override
  public void inject(CodePresenter target) {
    injectCodePresenter(target);
  }

  @Override
  public void inject(ReferenceFragment target) {
    injectReferenceFragment(target);
  }

  @Override
  public void inject(ReferencePresenter target) {
    injectReferencePresenter(target);
  }

  @Override
  public void inject(NewCardFragment target) {
    injectNewCardFragment(target);
  }

  @Override
  public void inject(NewCardPresenter target) {
    injectNewCardPresenter(target);
  }

  @Override
  public void inject(LoanConfirmFragment target) {
    injectLoanConfirmFragment(target);
  }

  @Override
  public void inject(LoanConfirmPresenter target) {
    injectLoanConfirmPresenter(target);
  }

  @Override
  public void inject(SuccessLoanFragment target) {
    injectSuccessLoanFragment(target);
  }

  @Override
  public void inject(SuccessLoanPresenter target) {
    injectSuccessLoanPresenter(target);
  }

  @Override
  public void inject(AgreementFragment target) {
    injectAgreementFragment(target);
  }

  @Override
  public void inject(AgreementPresenter target) {
    injectAgreementPresenter(target);
  }

  @Override
  public void inject(LoanInfoFragment target) {
    injectLoanInfoFragment(target);
  }

  @Override
  public void inject(LoanInfoPresenter target) {
    injectLoanInfoPresenter(target);
  }

  @Override
  public void inject(ActionLoanFragment target) {
    injectActionLoanFragment(target);
  }

  @Override
  public void inject(ActionLoanPresenter target) {
    injectActionLoanPresenter(target);
  }

  @Override
  public void inject(PaymentLoanFragment target) {
    injectPaymentLoanFragment(target);
  }

  @Override
  public void inject(PaymentLoanPresenter target) {
    injectPaymentLoanPresenter(target);
  }

  @Override
  public void inject(SuccessPaymentFragment target) {
    injectSuccessPaymentFragment(target);
  }

  @Override
  public void inject(SuccessPaymentPresenter target) {
    injectSuccessPaymentPresenter(target);
  }

  /**
   * Java picks the overload from the static type of the argument. A presenter passed as
   * BasePresenter<BaseView> therefore lands here and receives only the shared preference field,
   * not its own subclass fields.
   */
  @Override
  public void inject(BasePresenter<BaseView> target) {
    injectBasePresenter(target);
  }

  @Override
  public void inject(ProlongPercentFragment target) {
    injectProlongPercentFragment(target);
  }

  @Override
  public void inject(ProlongPercentPresenter target) {
    injectProlongPercentPresenter(target);
  }

  @Override
  public void inject(ProlongationTermFragment target) {
    injectProlongationTermFragment(target);
  }

  @Override
  public void inject(ProlongationTermPresenter target) {
    injectProlongationTermPresenter(target);
  }

  @Override
  public void inject(ProlongConfirmFragment target) {
    injectProlongConfirmFragment(target);
  }

  @Override
  public void inject(ProlongConfirmPresenter target) {
    injectProlongConfirmPresenter(target);
  }

  @Override
  public void inject(IncreaseChoiceFragment target) {
    injectIncreaseChoiceFragment(target);
  }

  @Override
  public void inject(IncreaseChoicePresenter target) {
    injectIncreaseChoicePresenter(target);
  }

  @Override
  public void inject(IncreaseLoanFragment target) {
    injectIncreaseLoanFragment(target);
  }

  @Override
  public void inject(IncreaseLoanPresenter target) {
    injectIncreaseLoanPresenter(target);
  }

  @Override
  public void inject(IncreaseConfirmFragment target) {
    injectIncreaseConfirmFragment(target);
  }

  @Override
  public void inject(IncreaseConfirmPresenter target) {
    injectIncreaseConfirmPresenter(target);
  }

  @Override
  public void inject(AdditionalAgreementFragment target) {
    injectAdditionalAgreementFragment(target);
  }

  @Override
  public void inject(AdditionalAgreementPresenter target) {
    injectAdditionalAgreementPresenter(target);
  }

  @Override
  public void inject(CardWebViewFragment target) {
    injectCardWebViewFragment(target);
  }

  @Override
  public void inject(CardWebViewPresenter target) {
    injectCardWebViewPresenter(target);
  }

  @Override
  public void inject(DocPdfFragment target) {
    injectDocPdfFragment(target);
  }

  @Override
  public void inject(DocPdfPresenter target) {
    injectDocPdfPresenter(target);
  }

  /**
   * The empty-loan presenter is filled by its own helper, while the matching fragment overload
   * further down sets nothing.
   */
  @Override
  public void inject(EmptyLoanPresenter target) {
    injectEmptyLoanPresenter(target);
  }

  @Override
  public void inject(PopUpAgreementFragment target) {
    injectPopUpAgreementFragment(target);
  }

  @Override
  public void inject(PopUpAgreementPresenter target) {
    injectPopUpAgreementPresenter(target);
  }

  @Override
  public void inject(LoanPaidFragment target) {
    injectLoanPaidFragment(target);
  }

  @Override
  public void inject(LoanPaidPresenter target) {
    injectLoanPaidPresenter(target);
  }

  /**
   * Only the PIN presenter is filled; the PIN fragment overload further down has an empty body.
   */
  @Override
  public void inject(PinPresenter target) {
    injectPinPresenter(target);
  }

  @Override
  public void inject(ServiceDetailsPresenter target) {
    injectServiceDetailsPresenter(target);
  }

  @Override
  public void inject(AskPresenter target) {
    injectAskPresenter(target);
  }

  @Override
  public void inject(BonusesTabFragment target) {
    injectBonusesTabFragment(target);
  }

  @Override
  public void inject(BonusesTabPresenter target) {
    injectBonusesTabPresenter(target);
  }

  @Override
  public void inject(TermsActionFragment target) {
    injectTermsActionFragment(target);
  }

  @Override
  public void inject(TermsActionPresenter target) {
    injectTermsActionPresenter(target);
  }

  @Override
  public void inject(BirthdayFragment target) {
    injectBirthdayFragment(target);
  }

  @Override
  public void inject(BirthdayPresenter target) {
    injectBirthdayPresenter(target);
  }

  @Override
  public void inject(InputCardFragment target) {
    injectInputCardFragment(target);
  }

  @Override
  public void inject(InputCardPresenter target) {
    injectInputCardPresenter(target);
  }

  @Override
  public void inject(TransactionWebViewFragment target) {
    injectTransactionWebViewFragment(target);
  }

  @Override
  public void inject(TransactionWebViewPresenter target) {
    injectTransactionWebViewPresenter(target);
  }

  @Override
  public void inject(ChooseCardFragment target) {
    injectChooseCardFragment(target);
  }

  @Override
  public void inject(ChooseCardPresenter target) {
    injectChooseCardPresenter(target);
  }

  @Override
  public void inject(CloudAgreementFragment target) {
    injectCloudAgreementFragment(target);
  }

  @Override
  public void inject(CloudAgreementPresenter target) {
    injectCloudAgreementPresenter(target);
  }

  @Override
  public void inject(NotificationsTabFragment target) {
    injectNotificationsTabFragment(target);
  }

  @Override
  public void inject(NotificationsTabPresenter target) {
    injectNotificationsTabPresenter(target);
  }

  @Override
  public void inject(MyServicesTabFragment target) {
    injectMyServicesTabFragment(target);
  }

  @Override
  public void inject(MyServicesTabPresenter target) {
    injectMyServicesTabPresenter(target);
  }

  @Override
  public void inject(NotificationDetailFragment target) {
    injectNotificationDetailFragment(target);
  }

  @Override
  public void inject(NotificationDetailPresenter target) {
    injectNotificationDetailPresenter(target);
  }

  @Override
  public void inject(ProfileActivity target) {
    injectProfileActivity(target);
  }

  @Override
  public void inject(ProfilePresenter target) {
    injectProfilePresenter(target);
  }

  /**
   * The push-message service is not a screen, so its helper sets only preferences and the
   * database, with no router.
   */
  @Override
  public void inject(FirebaseMsgService target) {
    injectFirebaseMsgService(target);
  }

  @Override
  public void inject(ServiceOptionsFragment target) {
    injectServiceOptionsFragment(target);
  }

  @Override
  public void inject(ServiceOptionsPresenter target) {
    injectServiceOptionsPresenter(target);
  }

  @Override
  public void inject(ServiceConfirmFragment target) {
    injectServiceConfirmFragment(target);
  }

  @Override
  public void inject(ServiceConfirmPresenter target) {
    injectServiceConfirmPresenter(target);
  }

  @Override
  public void inject(PaylerWebViewFragment target) {
    injectPaylerWebViewFragment(target);
  }

  @Override
  public void inject(PaylerWebViewPresenter target) {
    injectPaylerWebViewPresenter(target);
  }

  @Override
  public void inject(ProtectionFragment target) {
    injectProtectionFragment(target);
  }

  @Override
  public void inject(ProtectionPresenter target) {
    injectProtectionPresenter(target);
  }

  @Override
  public void inject(CardVerifyFragment target) {
    injectCardVerifyFragment(target);
  }

  @Override
  public void inject(CardVerifyPresenter target) {
    injectCardVerifyPresenter(target);
  }

  @Override
  public void inject(ActionTakePhotoFragment target) {
    injectActionTakePhotoFragment(target);
  }

  @Override
  public void inject(ActionTakePhotoPresenter target) {
    injectActionTakePhotoPresenter(target);
  }

  /**
   * The CameraX fragment has an overload but there is no matching presenter overload; its helper
   * sets only the router.
   */
  @Override
  public void inject(CameraXFragment target) {
    injectCameraXFragment(target);
  }

  @Override
  public void inject(GalleryFragment target) {
    injectGalleryFragment(target);
  }

  @Override
  public void inject(AdditionalTermsFragment target) {
    injectAdditionalTermsFragment(target);
  }

  @Override
  public void inject(AdditionalTermsPresenter target) {
    injectAdditionalTermsPresenter(target);
  }

  /**
   * Mapper objects come ready-made from MappersModule. This overload sets nothing, so passing a
   * ServiceMapper here leaves it unchanged.
   */
  @Override
  public void inject(ServiceMapper target) {}

  /**
   * Like the ServiceMapper overload, this sets no field on the target.
   */
  @Override
  public void inject(ProfileInfoMapper target) {}

  /**
   * No field is injected into the ask fragment. Its presenter gets the router and LoanManager
   * through the AskPresenter overload instead.
   */
  @Override
  public void inject(AskFragment target) {}

  /**
   * Sets nothing on the empty-loan fragment. Only its presenter receives the loan interactor.
   */
  @Override
  public void inject(EmptyLoanFragment target) {}

  /**
   * Sets nothing on the service-details fragment. The presenter holds the router.
   */
  @Override
  public void inject(ServiceDetailsFragment target) {}

  /**
   * Sets nothing on the PIN fragment. The presenter receives the Application, auth interactor,
   * preferences and router.
   */
  @Override
  public void inject(PinFragment target) {}

  /**
   * Sets the router and the navigator holder on the splash activity. Both come from cached
   * providers, so this activity holds the same router that fragments receive.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    SplashActivity_MembersInjector.injectNavigatorHolder(instance, provideMainNavigatorHolder$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Fills the base-class field first, then the presenter's own fields. The settings interactor
   * goes into two fields, and because its provider is cached both hold one object. If this is the
   * first get() on the main interactor anywhere, it builds the whole chain from preferences up to
   * the Api.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SplashPresenter_MembersInjector.injectMainInterator(instance, provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SplashPresenter_MembersInjector.injectPrefInteractor(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Same pair as the splash activity: router and holder, both shared singletons. Unlike the main
   * activity, no database is set here.
   */
  private StartActivity injectStartActivity(StartActivity instance) {
    StartActivity_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    StartActivity_MembersInjector.injectNavigatorHolder(instance, provideMainNavigatorHolder$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Besides the two settings fields, this presenter receives the notifications interactor and a
   * database. The database is fetched fresh from DatabaseModule on each call to this helper.
   */
  private StartPresenter injectStartPresenter(StartPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    StartPresenter_MembersInjector.injectSharedPreferenceInteractor(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    StartPresenter_MembersInjector.injectNotificationsInteractor(instance, provideNotificationsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    // Preconditions.checkNotNull throws a NullPointerException with the given message when
    // provideDatabase returns null. A missing database therefore fails inside inject instead of
    // later inside the presenter.
    StartPresenter_MembersInjector.injectDb(instance, Preconditions.checkNotNull(
        databaseModule.provideDatabase$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Receives the router, the holder and a database; it is one of the four non-presenter targets
   * that get the database directly.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    MainActivity_MembersInjector.injectNavigatorHolder(instance, provideMainNavigatorHolder$SrochnoDengi_1_243_243__releaseProvider.get());
    // Same null check as for the start presenter. Each call reaches DatabaseModule again, because
    // no provider caches the result here.
    MainActivity_MembersInjector.injectDb(instance, Preconditions.checkNotNull(
        databaseModule.provideDatabase$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Has the most varied set of fields: settings twice, the loan and main interactors, a database,
   * and LoanManager through the serviceManager field.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    MainPresenter_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    MainPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    MainPresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    // Database fetched straight from the module under the same null check. A null return throws
    // here, before the LoanManager field below is set.
    MainPresenter_MembersInjector.injectDb(instance, Preconditions.checkNotNull(
        databaseModule.provideDatabase$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    // The field named serviceManager receives the LoanManager instance, the same one the new-loan,
    // select-card and payment presenters hold.
    MainPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The fragment receives only the router; its data work is done by CardsTabPresenter.
   */
  private CardsTabFragment injectCardsTabFragment(CardsTabFragment instance) {
    CardsTabFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Both interactors are Api-based, so the cards and loan calls go through the same Retrofit and
   * client instances.
   */
  private CardsTabPresenter injectCardsTabPresenter(CardsTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    CardsTabPresenter_MembersInjector.injectCardInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    CardsTabPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Only the shared router is set.
   */
  private DocsTabFragment injectDocsTabFragment(DocsTabFragment instance) {
    DocsTabFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The docs and loan interactors both sit on the shared Api. The docs interactor also holds an
   * Application from AppModule.
   */
  private DocsTabPresenter injectDocsTabPresenter(DocsTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    DocsTabPresenter_MembersInjector.injectInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    DocsTabPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only, as with the other tab fragments.
   */
  private InfoTabFragment injectInfoTabFragment(InfoTabFragment instance) {
    InfoTabFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The field named interactor receives the SharedPreferenceInteractor, the same object already
   * placed in the base field.
   */
  private InfoTabPresenter injectInfoTabPresenter(InfoTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    InfoTabPresenter_MembersInjector.injectInteractor(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private NewLoanTabFragment injectNewLoanTabFragment(NewLoanTabFragment instance) {
    NewLoanTabFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the loan and main interactors, the shared LoanManager and the ServiceMapper, in
   * addition to the base preferences field.
   */
  private NewLoanTabPresenter injectNewLoanTabPresenter(NewLoanTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    NewLoanTabPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    NewLoanTabPresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    NewLoanTabPresenter_MembersInjector.injectLoanManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    NewLoanTabPresenter_MembersInjector.injectServiceMapper(instance, provideServiceMapper$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ProfileInfoTabFragment injectProfileInfoTabFragment(ProfileInfoTabFragment instance) {
    ProfileInfoTabFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The only helper that reads the ProfileInfoMapper provider, so that mapper is created on the
   * first profile-info injection.
   */
  private ProfileInfoPresenter injectProfileInfoPresenter(ProfileInfoPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProfileInfoPresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProfileInfoPresenter_MembersInjector.injectProfileInfomapper(instance, provideProfileInfoMapper$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only; authorization work happens in the presenter.
   */
  private AuthorizationFragment injectAuthorizationFragment(AuthorizationFragment instance) {
    AuthorizationFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The auth interactor's first get() may create the Api chain. The preferences go into both the
   * base field and the prefs field.
   */
  private AuthorizationPresenter injectAuthorizationPresenter(AuthorizationPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AuthorizationPresenter_MembersInjector.injectInteractor(instance, provideAuthInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AuthorizationPresenter_MembersInjector.injectPrefs(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private SmsFragment injectSmsFragment(SmsFragment instance) {
    SmsFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Sets five fields: base preferences, the Application, the auth interactor, preferences again
   * and the main interactor.
   */
  private SmsPresenter injectSmsPresenter(SmsPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    // The Application is read straight from AppModule rather than through the Application provider
    // field. A null return throws NullPointerException with the quoted message.
    SmsPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    SmsPresenter_MembersInjector.injectInteractor(instance, provideAuthInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SmsPresenter_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SmsPresenter_MembersInjector.injectMainInterator(instance, provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private NotFoundFragment injectNotFoundFragment(NotFoundFragment instance) {
    NotFoundFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The presenter receives only the base preferences field; it has no interactor.
   */
  private NotFoundPresenter injectNotFoundPresenter(NotFoundPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private SelectCardFragment injectSelectCardFragment(SelectCardFragment instance) {
    SelectCardFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Five own fields on top of the base one. LoanManager goes into serviceManager, and the cards
   * interactor comes last; all of them are cached except the Application.
   */
  private SelectCardPresenter injectSelectCardPresenter(SelectCardPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    // Application fetched from AppModule under the null check, the same pattern used by every
    // presenter helper that takes an app.
    SelectCardPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    SelectCardPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SelectCardPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    SelectCardPresenter_MembersInjector.injectServiceMapper(instance, provideServiceMapper$SrochnoDengi_1_243_243__releaseProvider.get());
    SelectCardPresenter_MembersInjector.injectCardsInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private CodeFragment injectCodeFragment(CodeFragment instance) {
    CodeFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the main interactor alone besides the base field.
   */
  private CodePresenter injectCodePresenter(CodePresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    CodePresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ReferenceFragment injectReferenceFragment(ReferenceFragment instance) {
    ReferenceFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The interactor field receives the DocsInteractor.
   */
  private ReferencePresenter injectReferencePresenter(ReferencePresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ReferencePresenter_MembersInjector.injectInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private NewCardFragment injectNewCardFragment(NewCardFragment instance) {
    NewCardFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The interactor field here is the CardsInteractor. The settings interactor is set twice, once
   * in the base field and once as interactorSharedPreference.
   */
  private NewCardPresenter injectNewCardPresenter(NewCardPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    NewCardPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    NewCardPresenter_MembersInjector.injectInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    NewCardPresenter_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private LoanConfirmFragment injectLoanConfirmFragment(LoanConfirmFragment instance) {
    LoanConfirmFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The interactor field receives the settings interactor, not a loan one. This presenter is one
   * of the three that share ResultManager, together with LoanManager and the loan interactor.
   */
  private LoanConfirmPresenter injectLoanConfirmPresenter(LoanConfirmPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    LoanConfirmPresenter_MembersInjector.injectInteractor(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    LoanConfirmPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    LoanConfirmPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    LoanConfirmPresenter_MembersInjector.injectLoanManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    LoanConfirmPresenter_MembersInjector.injectResultManager(instance, provideResultManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Unlike most fragments, this one also receives the shared LoanManager, so it sees the same
   * object as the loan presenters.
   */
  private SuccessLoanFragment injectSuccessLoanFragment(SuccessLoanFragment instance) {
    SuccessLoanFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    SuccessLoanFragment_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the Application, the loan interactor through interactorLoan, and LoanManager through
   * serviceManager.
   */
  private SuccessLoanPresenter injectSuccessLoanPresenter(SuccessLoanPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SuccessLoanPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    SuccessLoanPresenter_MembersInjector.injectInteractorLoan(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SuccessLoanPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private AgreementFragment injectAgreementFragment(AgreementFragment instance) {
    AgreementFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the settings interactor in two fields, plus the docs interactor, the Application, the
   * loan interactor and LoanManager.
   */
  private AgreementPresenter injectAgreementPresenter(AgreementPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AgreementPresenter_MembersInjector.injectInteractor(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AgreementPresenter_MembersInjector.injectDocsInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AgreementPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    AgreementPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AgreementPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private LoanInfoFragment injectLoanInfoFragment(LoanInfoFragment instance) {
    LoanInfoFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Loan and cards interactors both use the shared Api, and the Application comes from AppModule.
   */
  private LoanInfoPresenter injectLoanInfoPresenter(LoanInfoPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    LoanInfoPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    LoanInfoPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    LoanInfoPresenter_MembersInjector.injectCardsInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ActionLoanFragment injectActionLoanFragment(ActionLoanFragment instance) {
    ActionLoanFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Besides the base field, only LoanManager is set, through serviceManager.
   */
  private ActionLoanPresenter injectActionLoanPresenter(ActionLoanPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ActionLoanPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private PaymentLoanFragment injectPaymentLoanFragment(PaymentLoanFragment instance) {
    PaymentLoanFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * This presenter holds the router itself as well as its fragment. Both receive the same cached
   * Router, so navigation from either side goes to one object.
   */
  private PaymentLoanPresenter injectPaymentLoanPresenter(PaymentLoanPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    PaymentLoanPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    PaymentLoanPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    PaymentLoanPresenter_MembersInjector.injectInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    PaymentLoanPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    PaymentLoanPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private SuccessPaymentFragment injectSuccessPaymentFragment(SuccessPaymentFragment instance) {
    SuccessPaymentFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the router, the loan interactor and the cards interactor after the base field.
   */
  private SuccessPaymentPresenter injectSuccessPaymentPresenter(SuccessPaymentPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SuccessPaymentPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    SuccessPaymentPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    SuccessPaymentPresenter_MembersInjector.injectCardsInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Sets only the base-class field, which is all a presenter typed as BasePresenter<BaseView>
   * exposes to this component.
   */
  private BasePresenter<BaseView> injectBasePresenter(BasePresenter<BaseView> instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ProlongPercentFragment injectProlongPercentFragment(ProlongPercentFragment instance) {
    ProlongPercentFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The interactor field receives the CardsInteractor. The router and LoanManager are the same
   * shared instances used by the other prolongation screens.
   */
  private ProlongPercentPresenter injectProlongPercentPresenter(ProlongPercentPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongPercentPresenter_MembersInjector.injectInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongPercentPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongPercentPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongPercentPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ProlongationTermFragment injectProlongationTermFragment(ProlongationTermFragment instance) {
    ProlongationTermFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the Application, the router, the loan interactor, LoanManager and the ServiceMapper.
   */
  private ProlongationTermPresenter injectProlongationTermPresenter(ProlongationTermPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongationTermPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    ProlongationTermPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongationTermPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongationTermPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongationTermPresenter_MembersInjector.injectServiceMapper(instance, provideServiceMapper$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ProlongConfirmFragment injectProlongConfirmFragment(ProlongConfirmFragment instance) {
    ProlongConfirmFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the Application, the loan interactor, the router and LoanManager; it has no
   * ResultManager, unlike the increase-confirm presenter.
   */
  private ProlongConfirmPresenter injectProlongConfirmPresenter(ProlongConfirmPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongConfirmPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    ProlongConfirmPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongConfirmPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    ProlongConfirmPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private IncreaseChoiceFragment injectIncreaseChoiceFragment(IncreaseChoiceFragment instance) {
    IncreaseChoiceFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the loan interactor, LoanManager through serviceManager, and the ServiceMapper.
   */
  private IncreaseChoicePresenter injectIncreaseChoicePresenter(IncreaseChoicePresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseChoicePresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseChoicePresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseChoicePresenter_MembersInjector.injectServiceMapper(instance, provideServiceMapper$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private IncreaseLoanFragment injectIncreaseLoanFragment(IncreaseLoanFragment instance) {
    IncreaseLoanFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The interactor field receives the CardsInteractor, alongside the loan interactor and
   * LoanManager.
   */
  private IncreaseLoanPresenter injectIncreaseLoanPresenter(IncreaseLoanPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseLoanPresenter_MembersInjector.injectInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseLoanPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseLoanPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private IncreaseConfirmFragment injectIncreaseConfirmFragment(IncreaseConfirmFragment instance) {
    IncreaseConfirmFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Seven fields in all. It receives both LoanManager and ResultManager, so it shares state
   * holders with the loan-confirm and additional-terms presenters.
   */
  private IncreaseConfirmPresenter injectIncreaseConfirmPresenter(IncreaseConfirmPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseConfirmPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    IncreaseConfirmPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseConfirmPresenter_MembersInjector.injectInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseConfirmPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseConfirmPresenter_MembersInjector.injectLoanManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    IncreaseConfirmPresenter_MembersInjector.injectResultManager(instance, provideResultManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private AdditionalAgreementFragment injectAdditionalAgreementFragment(AdditionalAgreementFragment instance) {
    AdditionalAgreementFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the docs interactor and LoanManager through serviceManager.
   */
  private AdditionalAgreementPresenter injectAdditionalAgreementPresenter(AdditionalAgreementPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AdditionalAgreementPresenter_MembersInjector.injectDocsInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AdditionalAgreementPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * This fragment receives the settings interactor directly, not only through a presenter, as do
   * the transaction and Payler web-view fragments.
   */
  private CardWebViewFragment injectCardWebViewFragment(CardWebViewFragment instance) {
    CardWebViewFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    CardWebViewFragment_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Only the base preferences field is set.
   */
  private CardWebViewPresenter injectCardWebViewPresenter(CardWebViewPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private DocPdfFragment injectDocPdfFragment(DocPdfFragment instance) {
    DocPdfFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Only the base preferences field is set.
   */
  private DocPdfPresenter injectDocPdfPresenter(DocPdfPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the loan interactor; the matching fragment overload sets nothing.
   */
  private EmptyLoanPresenter injectEmptyLoanPresenter(EmptyLoanPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    EmptyLoanPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private PopUpAgreementFragment injectPopUpAgreementFragment(PopUpAgreementFragment instance) {
    PopUpAgreementFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the docs interactor on top of the base field.
   */
  private PopUpAgreementPresenter injectPopUpAgreementPresenter(PopUpAgreementPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    PopUpAgreementPresenter_MembersInjector.injectDocsInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private LoanPaidFragment injectLoanPaidFragment(LoanPaidFragment instance) {
    LoanPaidFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The presenter receives the router that its fragment also holds.
   */
  private LoanPaidPresenter injectLoanPaidPresenter(LoanPaidPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    LoanPaidPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the Application, the auth interactor, preferences and the router; the PIN fragment
   * overload has an empty body, so all wiring lives here.
   */
  private PinPresenter injectPinPresenter(PinPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    PinPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    PinPresenter_MembersInjector.injectInteractor(instance, provideAuthInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    PinPresenter_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    PinPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the router only, besides the base field.
   */
  private ServiceDetailsPresenter injectServiceDetailsPresenter(ServiceDetailsPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ServiceDetailsPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives LoanManager through serviceManager, and the router.
   */
  private AskPresenter injectAskPresenter(AskPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AskPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    AskPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Sets preferences before the router, unlike the other fragments. The order does not change the
   * result because the two come from independent cached providers.
   */
  private BonusesTabFragment injectBonusesTabFragment(BonusesTabFragment instance) {
    BonusesTabFragment_MembersInjector.injectPrefs(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    BonusesTabFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The interactor field receives the DocsInteractor, and the loan and main interactors follow;
   * all three reuse the shared Api.
   */
  private BonusesTabPresenter injectBonusesTabPresenter(BonusesTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    BonusesTabPresenter_MembersInjector.injectInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    BonusesTabPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    BonusesTabPresenter_MembersInjector.injectMainInteractor(instance, provideMainInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private TermsActionFragment injectTermsActionFragment(TermsActionFragment instance) {
    TermsActionFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the Application and the settings interactor a second time, under
   * interactorSharedPreference.
   */
  private TermsActionPresenter injectTermsActionPresenter(TermsActionPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    TermsActionPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    TermsActionPresenter_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private BirthdayFragment injectBirthdayFragment(BirthdayFragment instance) {
    BirthdayFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The protectionManager field receives the LoanManager instance, the same one the protection
   * presenter holds through serviceManager.
   */
  private BirthdayPresenter injectBirthdayPresenter(BirthdayPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    BirthdayPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    BirthdayPresenter_MembersInjector.injectProtectionManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private InputCardFragment injectInputCardFragment(InputCardFragment instance) {
    InputCardFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The interactor field receives the LoanInteractor, and the settings interactor is set a second
   * time.
   */
  private InputCardPresenter injectInputCardPresenter(InputCardPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    InputCardPresenter_MembersInjector.injectInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    InputCardPresenter_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the router and the settings interactor directly.
   */
  private TransactionWebViewFragment injectTransactionWebViewFragment(TransactionWebViewFragment instance) {
    TransactionWebViewFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    TransactionWebViewFragment_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The interactor field receives the LoanInteractor.
   */
  private TransactionWebViewPresenter injectTransactionWebViewPresenter(TransactionWebViewPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    TransactionWebViewPresenter_MembersInjector.injectInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ChooseCardFragment injectChooseCardFragment(ChooseCardFragment instance) {
    ChooseCardFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The loan interactor goes into both interactorLoan and loanInteractor; the provider is cached,
   * so both fields hold one object.
   */
  private ChooseCardPresenter injectChooseCardPresenter(ChooseCardPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ChooseCardPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    ChooseCardPresenter_MembersInjector.injectInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ChooseCardPresenter_MembersInjector.injectInteractorLoan(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ChooseCardPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    ChooseCardPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ChooseCardPresenter_MembersInjector.injectServiceMapper(instance, provideServiceMapper$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private CloudAgreementFragment injectCloudAgreementFragment(CloudAgreementFragment instance) {
    CloudAgreementFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the docs interactor only, besides the base field.
   */
  private CloudAgreementPresenter injectCloudAgreementPresenter(CloudAgreementPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    CloudAgreementPresenter_MembersInjector.injectDocsInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private NotificationsTabFragment injectNotificationsTabFragment(NotificationsTabFragment instance) {
    NotificationsTabFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the shared notifications interactor, the same object the start presenter and the
   * notification-detail presenter hold.
   */
  private NotificationsTabPresenter injectNotificationsTabPresenter(NotificationsTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    NotificationsTabPresenter_MembersInjector.injectNotificationsInteractor(instance, provideNotificationsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private MyServicesTabFragment injectMyServicesTabFragment(MyServicesTabFragment instance) {
    MyServicesTabFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the loan interactor only.
   */
  private MyServicesTabPresenter injectMyServicesTabPresenter(MyServicesTabPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    MyServicesTabPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private NotificationDetailFragment injectNotificationDetailFragment(NotificationDetailFragment instance) {
    NotificationDetailFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the notifications interactor, shared with the tab presenter.
   */
  private NotificationDetailPresenter injectNotificationDetailPresenter(NotificationDetailPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    NotificationDetailPresenter_MembersInjector.injectNotificationsInteractor(instance, provideNotificationsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Sets the holder before the router. Both are the single instances the other activities receive,
   * so this activity and the main one use one router.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectNavigatorHolder(instance, provideMainNavigatorHolder$SrochnoDengi_1_243_243__releaseProvider.get());
    ProfileActivity_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the settings interactor twice and LoanManager through serviceManager.
   */
  private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProfilePresenter_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProfilePresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the settings interactor through prefsManager and a database fetched straight from
   * DatabaseModule.
   */
  private FirebaseMsgService injectFirebaseMsgService(FirebaseMsgService instance) {
    FirebaseMsgService_MembersInjector.injectPrefsManager(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    // Same null check as in the start and main helpers. The service fails at inject time if
    // provideDatabase returns null.
    FirebaseMsgService_MembersInjector.injectDb(instance, Preconditions.checkNotNull(
        databaseModule.provideDatabase$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Router only.
   */
  private ServiceOptionsFragment injectServiceOptionsFragment(ServiceOptionsFragment instance) {
    ServiceOptionsFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives LoanManager through serviceManager.
   */
  private ServiceOptionsPresenter injectServiceOptionsPresenter(ServiceOptionsPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ServiceOptionsPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ServiceConfirmFragment injectServiceConfirmFragment(ServiceConfirmFragment instance) {
    ServiceConfirmFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the Application, the settings interactor again, the loan interactor and LoanManager.
   */
  private ServiceConfirmPresenter injectServiceConfirmPresenter(ServiceConfirmPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ServiceConfirmPresenter_MembersInjector.injectApp(instance, Preconditions.checkNotNull(
        appModule.provideApplication$SrochnoDengi_1_243_243__release(), 
        "Cannot return null from a non-@Nullable @Provides method"));
    ServiceConfirmPresenter_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ServiceConfirmPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ServiceConfirmPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the router and the settings interactor directly.
   */
  private PaylerWebViewFragment injectPaylerWebViewFragment(PaylerWebViewFragment instance) {
    PaylerWebViewFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    PaylerWebViewFragment_MembersInjector.injectInteractorSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Only the base preferences field is set.
   */
  private PaylerWebViewPresenter injectPaylerWebViewPresenter(PaylerWebViewPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private ProtectionFragment injectProtectionFragment(ProtectionFragment instance) {
    ProtectionFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the router, LoanManager, the loan interactor and the docs interactor, in that order.
   */
  private ProtectionPresenter injectProtectionPresenter(ProtectionPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProtectionPresenter_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    ProtectionPresenter_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    ProtectionPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    ProtectionPresenter_MembersInjector.injectDocInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * The fragment, not the presenter, receives LoanManager and the cards interactor; the presenter
   * helper below sets only the base field.
   */
  private CardVerifyFragment injectCardVerifyFragment(CardVerifyFragment instance) {
    CardVerifyFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    CardVerifyFragment_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    CardVerifyFragment_MembersInjector.injectCardsInteractor(instance, provideCardsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Only the base preferences field is set.
   */
  private CardVerifyPresenter injectCardVerifyPresenter(CardVerifyPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the router and LoanManager through serviceManager.
   */
  private ActionTakePhotoFragment injectActionTakePhotoFragment(ActionTakePhotoFragment instance) {
    ActionTakePhotoFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    ActionTakePhotoFragment_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Only the base preferences field is set.
   */
  private ActionTakePhotoPresenter injectActionTakePhotoPresenter(ActionTakePhotoPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the router only.
   */
  private CameraXFragment injectCameraXFragment(CameraXFragment instance) {
    CameraXFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the router and LoanManager, so it sees the same manager object as the photo-action
   * fragment.
   */
  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    GalleryFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    GalleryFragment_MembersInjector.injectServiceManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Router only.
   */
  private AdditionalTermsFragment injectAdditionalTermsFragment(AdditionalTermsFragment instance) {
    AdditionalTermsFragment_MembersInjector.injectMainRouter(instance, provideMainRouter$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Receives the loan and docs interactors, LoanManager and ResultManager, the third of the
   * presenters that share ResultManager.
   */
  private AdditionalTermsPresenter injectAdditionalTermsPresenter(AdditionalTermsPresenter instance) {
    BasePresenter_MembersInjector.injectSharedPreference(instance, provideSettingsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AdditionalTermsPresenter_MembersInjector.injectLoanInteractor(instance, provideLoanInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AdditionalTermsPresenter_MembersInjector.injectDocsInteractor(instance, provideDocsInteractor$SrochnoDengi_1_243_243__releaseProvider.get());
    AdditionalTermsPresenter_MembersInjector.injectLoanManager(instance, provideLoanManager$SrochnoDengi_1_243_243__releaseProvider.get());
    AdditionalTermsPresenter_MembersInjector.injectResultManager(instance, provideResultManager$SrochnoDengi_1_243_243__releaseProvider.get());
    return instance;
  }

  /**
   * Collects module instances before the component exists. Every setter returns this builder for
   * chaining, and a later call for the same module replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Optional: build creates a NavigationModule with its no-argument constructor when none is
     * set.
     */
    private NavigationModule navigationModule;
  
    /**
     * Required: build throws if it is still null.
     */
    private AppModule appModule;
  
    /**
     * Optional: defaults to a new PreferencesModule.
     */
    private PreferencesModule preferencesModule;
  
    /**
     * Optional: defaults to a new InteractorsModule.
     */
    private InteractorsModule interactorsModule;
  
    /**
     * Required, because the client, interceptors and Retrofit come from it.
     */
    private NetModule netModule;
  
    /**
     * Required; after build it is also kept by the component for direct database calls.
     */
    private DatabaseModule databaseModule;
  
    /**
     * Optional: defaults to a new MappersModule.
     */
    private MappersModule mappersModule;
  
    /**
     * Optional: defaults to a new ManagersModule.
     */
    private ManagersModule managersModule;
  
    /**
     * Private; callers obtain a Builder only through DaggerAppComponent.builder().
     */
    private Builder() {  }
    
    /**
     * Fills the optional modules with defaults and throws IllegalStateException naming the missing
     * module when a required one is null. Checks run in field order, so with both AppModule and
     * NetModule unset the message names AppModule. The component is created only after every check
     * passes.
     */
    public AppComponent build() {  
      // A default NavigationModule means the router and holder come from a fresh module unless the
      // caller supplies one.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // No default exists for AppModule; without it neither the Application nor the Api could be
      // provided.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      if (interactorsModule == null) {
        this.interactorsModule = new InteractorsModule();
      }
      // No default for NetModule either; every Api-based interactor depends on it.
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      // No default for DatabaseModule; database injections call it directly.
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      if (mappersModule == null) {
        this.mappersModule = new MappersModule();
      }
      if (managersModule == null) {
        this.managersModule = new ManagersModule();
      }
      // The builder itself is handed to the constructor, which reads the module fields during
      // initialize.
      return new DaggerAppComponent(this);
    }
    
    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument. A null is
     * rejected here rather than being treated as unset; the other setters behave the same way.
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
    
    /**
     * Stores the required NetModule; a null argument throws here instead of at build.
     */
    public Builder netModule(NetModule netModule) {  
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
    
    /**
     * Replaces the default navigation module that build would otherwise create.
     */
    public Builder navigationModule(NavigationModule navigationModule) {  
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
    
    @Deprecated
    public Builder localNavigationModule(LocalNavigationModule localNavigationModule) {  
      Preconditions.checkNotNull(localNavigationModule);
      return this;
    }
    
    /**
     * Replaces the default preferences module; a null argument throws immediately.
     */
    public Builder preferencesModule(PreferencesModule preferencesModule) {  
      this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
      return this;
    }
    
    /**
     * Replaces the default interactors module.
     */
    public Builder interactorsModule(InteractorsModule interactorsModule) {  
      this.interactorsModule = Preconditions.checkNotNull(interactorsModule);
      return this;
    }
    
    /**
     * Replaces the default managers module, which supplies LoanManager and ResultManager.
     */
    public Builder managersModule(ManagersModule managersModule) {  
      this.managersModule = Preconditions.checkNotNull(managersModule);
      return this;
    }
    
    /**
     * Stores the required DatabaseModule; a null argument throws immediately.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {  
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
    
    /**
     * Replaces the default mappers module, which supplies all three mappers.
     */
    public Builder mappersModule(MappersModule mappersModule) {  
      this.mappersModule = Preconditions.checkNotNull(mappersModule);
      return this;
    }
  }
}
