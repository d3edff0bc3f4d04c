/*
 * Dagger component that builds one object graph from nine modules and injects it into screens,
 * presenters, FirebaseMsgService and two mappers. Each inject overload fills the @Inject fields of
 * its target's declared type and supertypes, using bindings from the listed modules or @Inject
 * constructors. An injected field has no value until the matching inject call has run on that
 * instance, so that call has to come before the first read. A type with no overload here cannot be
 * injected by this component.
 */
package ru.vellavio.srochnodengi.injection.component

import dagger.Component
import javax.inject.Singleton
import ru.vellavio.srochnodengi.common.BasePresenter
import ru.vellavio.srochnodengi.common.BaseView
import ru.vellavio.srochnodengi.data.mapper.interfaces.ProfileInfoMapper
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper
import ru.vellavio.srochnodengi.notification.FirebaseMsgService
import ru.vellavio.srochnodengi.ui.main.MainActivity
import ru.vellavio.srochnodengi.ui.main.MainPresenter
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoFragment
import ru.vellavio.srochnodengi.ui.main.actiontakephoto.ActionTakePhotoPresenter
import ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabFragment
import ru.vellavio.srochnodengi.ui.main.bonuses.BonusesTabPresenter
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionFragment
import ru.vellavio.srochnodengi.ui.main.bonuses.terms.TermsActionPresenter
import ru.vellavio.srochnodengi.ui.main.camerax.CameraXFragment
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabFragment
import ru.vellavio.srochnodengi.ui.main.cards.CardsTabPresenter
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyFragment
import ru.vellavio.srochnodengi.ui.main.cards.cardverify.CardVerifyPresenter
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardFragment
import ru.vellavio.srochnodengi.ui.main.cards.newcard.NewCardPresenter
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewFragment
import ru.vellavio.srochnodengi.ui.main.cardwebview.CardWebViewPresenter
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementFragment
import ru.vellavio.srochnodengi.ui.main.common.additionalagreement.AdditionalAgreementPresenter
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementFragment
import ru.vellavio.srochnodengi.ui.main.common.popupagreement.PopUpAgreementPresenter
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabFragment
import ru.vellavio.srochnodengi.ui.main.docs.DocsTabPresenter
import ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfFragment
import ru.vellavio.srochnodengi.ui.main.docs.docpdf.DocPdfPresenter
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferenceFragment
import ru.vellavio.srochnodengi.ui.main.docs.reference.ReferencePresenter
import ru.vellavio.srochnodengi.ui.main.gallery.GalleryFragment
import ru.vellavio.srochnodengi.ui.main.info.InfoTabFragment
import ru.vellavio.srochnodengi.ui.main.info.InfoTabPresenter
import ru.vellavio.srochnodengi.ui.main.info.code.CodeFragment
import ru.vellavio.srochnodengi.ui.main.info.code.CodePresenter
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.actionloan.ActionLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsFragment
import ru.vellavio.srochnodengi.ui.main.loan.additionalterms.AdditionalTermsPresenter
import ru.vellavio.srochnodengi.ui.main.loan.ask.AskFragment
import ru.vellavio.srochnodengi.ui.main.loan.ask.AskPresenter
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayFragment
import ru.vellavio.srochnodengi.ui.main.loan.birthday.BirthdayPresenter
import ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.emptyLoan.EmptyLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.choosecard.ChooseCardPresenter
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoiceFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasechoice.IncreaseChoicePresenter
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increaseloan.IncreaseLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.increase.increasesign.IncreaseConfirmPresenter
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.InputCardPresenter
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.inputcard.cloudagreement.CloudAgreementPresenter
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.loanconfirm.LoanConfirmPresenter
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanagreement.AgreementPresenter
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloanselectcard.SelectCardPresenter
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.loandetails.newloansuccess.SuccessLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoFragment
import ru.vellavio.srochnodengi.ui.main.loan.loaninfo.LoanInfoPresenter
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabFragment
import ru.vellavio.srochnodengi.ui.main.loan.newloan.NewLoanTabPresenter
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.loanpaid.LoanPaidPresenter
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentloan.PaymentLoanPresenter
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentFragment
import ru.vellavio.srochnodengi.ui.main.loan.payment.paymentsuccess.SuccessPaymentPresenter
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationloan.ProlongPercentPresenter
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationsign.ProlongConfirmPresenter
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermFragment
import ru.vellavio.srochnodengi.ui.main.loan.prolongation.prolongationterm.ProlongationTermPresenter
import ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsFragment
import ru.vellavio.srochnodengi.ui.main.loan.servicedetails.ServiceDetailsPresenter
import ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsFragment
import ru.vellavio.srochnodengi.ui.main.loan.serviceoptions.ServiceOptionsPresenter
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewFragment
import ru.vellavio.srochnodengi.ui.main.loan.transactionwebview.TransactionWebViewPresenter
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailFragment
import ru.vellavio.srochnodengi.ui.main.notificationdetail.NotificationDetailPresenter
import ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabFragment
import ru.vellavio.srochnodengi.ui.main.notifications.NotificationsTabPresenter
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewFragment
import ru.vellavio.srochnodengi.ui.main.payler.PaylerWebViewPresenter
import ru.vellavio.srochnodengi.ui.main.profile.ProfileActivity
import ru.vellavio.srochnodengi.ui.main.profile.ProfilePresenter
import ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoPresenter
import ru.vellavio.srochnodengi.ui.main.profile.info.ProfileInfoTabFragment
import ru.vellavio.srochnodengi.ui.main.protection.ProtectionFragment
import ru.vellavio.srochnodengi.ui.main.protection.ProtectionPresenter
import ru.vellavio.srochnodengi.ui.main.services.MyServicesTabFragment
import ru.vellavio.srochnodengi.ui.main.services.MyServicesTabPresenter
import ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmFragment
import ru.vellavio.srochnodengi.ui.main.servicesmsconfirm.ServiceConfirmPresenter
import ru.vellavio.srochnodengi.ui.splash.SplashActivity
import ru.vellavio.srochnodengi.ui.splash.SplashPresenter
import ru.vellavio.srochnodengi.ui.start.StartActivity
import ru.vellavio.srochnodengi.ui.start.StartPresenter
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationFragment
import ru.vellavio.srochnodengi.ui.start.authorization.AuthorizationPresenter
import ru.vellavio.srochnodengi.ui.start.notfound.NotFoundFragment
import ru.vellavio.srochnodengi.ui.start.notfound.NotFoundPresenter
import ru.vellavio.srochnodengi.ui.start.pin.PinFragment
import ru.vellavio.srochnodengi.ui.start.pin.PinPresenter
import ru.vellavio.srochnodengi.ui.start.sms.SmsFragment
import ru.vellavio.srochnodengi.ui.start.sms.SmsPresenter
import ru.vellavio.srochnodengi.injection.module.AppModule
import ru.vellavio.srochnodengi.injection.module.DatabaseModule
import ru.vellavio.srochnodengi.injection.module.InteractorsModule
import ru.vellavio.srochnodengi.injection.module.LocalNavigationModule
import ru.vellavio.srochnodengi.injection.module.ManagersModule
import ru.vellavio.srochnodengi.injection.module.MappersModule
import ru.vellavio.srochnodengi.injection.module.NavigationModule
import ru.vellavio.srochnodengi.injection.module.NetModule
import ru.vellavio.srochnodengi.injection.module.PreferencesModule

@Singleton
@Component(modules = [AppModule::class, NetModule::class, NavigationModule::class, LocalNavigationModule::class, PreferencesModule::class,
    InteractorsModule::class, ManagersModule::class, DatabaseModule::class, MappersModule::class])
interface AppComponent {
    /**
     * The overload is chosen by the argument's static type, so pass the concrete class. A subclass
     * passed as its superclass type gets only the superclass's fields.
     */
    fun inject(target: SplashActivity)
    /**
     * Activity and presenter are injected separately. Injecting a screen never reaches the fields
     * of objects it creates, such as its presenter.
     */
    fun inject(target: SplashPresenter)
    /**
     * Calling inject twice on one instance assigns every field again from the providers. With
     * unscoped bindings, that means new objects.
     */
    fun inject(target: StartActivity)
    fun inject(target: StartPresenter)
    fun inject(target: MainActivity)
    fun inject(target: MainPresenter)
    fun inject(target: CardsTabFragment)
    fun inject(target: CardsTabPresenter)
    fun inject(target: DocsTabFragment)
    fun inject(target: DocsTabPresenter)
    fun inject(target: InfoTabFragment)
    fun inject(target: InfoTabPresenter)
    fun inject(target: NewLoanTabFragment)
    fun inject(target: NewLoanTabPresenter)
    fun inject(target: ProfileInfoTabFragment)
    fun inject(target: ProfileInfoPresenter)
    fun inject(target: AuthorizationFragment)
    fun inject(target: AuthorizationPresenter)
    fun inject(target: SmsFragment)
    fun inject(target: SmsPresenter)
    fun inject(target: NotFoundFragment)
    fun inject(target: NotFoundPresenter)
    fun inject(target: SelectCardFragment)
    fun inject(target: SelectCardPresenter)
    fun inject(target: CodeFragment)
    fun inject(target: CodePresenter)
    fun inject(target: ReferenceFragment)
    fun inject(target: ReferencePresenter)
    fun inject(target: NewCardFragment)
    fun inject(target: NewCardPresenter)
    fun inject(target: LoanConfirmFragment)
    fun inject(target: LoanConfirmPresenter)
    fun inject(target: SuccessLoanFragment)
    fun inject(target: SuccessLoanPresenter)
    fun inject(target: AgreementFragment)
    fun inject(target: AgreementPresenter)
    fun inject(target: LoanInfoFragment)
    fun inject(target: LoanInfoPresenter)
    fun inject(target: ActionLoanFragment)
    fun inject(target: ActionLoanPresenter)
    fun inject(target: PaymentLoanFragment)
    fun inject(target: PaymentLoanPresenter)
    fun inject(target: SuccessPaymentFragment)
    fun inject(target: SuccessPaymentPresenter)
    /**
     * This overload injects only what BasePresenter declares, which BasePresenter_MembersInjector
     * shows is the sharedPreference field. Fields of a concrete presenter subclass stay empty
     * through it.
     */
    fun inject(target: BasePresenter<BaseView>)
    fun inject(target: ProlongPercentFragment)
    fun inject(target: ProlongPercentPresenter)
    fun inject(target: ProlongationTermFragment)
    fun inject(target: ProlongationTermPresenter)
    fun inject(target: ProlongConfirmFragment)
    fun inject(target: ProlongConfirmPresenter)
    fun inject(target: IncreaseChoiceFragment)
    fun inject(target: IncreaseChoicePresenter)
    fun inject(target: IncreaseLoanFragment)
    fun inject(target: IncreaseLoanPresenter)
    fun inject(target: IncreaseConfirmFragment)
    fun inject(target: IncreaseConfirmPresenter)
    fun inject(target: AdditionalAgreementFragment)
    fun inject(target: AdditionalAgreementPresenter)
    fun inject(target: CardWebViewFragment)
    fun inject(target: CardWebViewPresenter)
    fun inject(target: DocPdfFragment)
    fun inject(target: DocPdfPresenter)
    /**
     * The EmptyLoan, Pin, ServiceDetails and Ask presenters appear here without their fragments,
     * whose overloads sit at the end of the list. Position in the interface has no effect.
     */
    fun inject(target: EmptyLoanPresenter)
    fun inject(target: PopUpAgreementFragment)
    fun inject(target: PopUpAgreementPresenter)
    fun inject(target: LoanPaidFragment)
    fun inject(target: LoanPaidPresenter)
    fun inject(target: PinPresenter)
    fun inject(target: ServiceDetailsPresenter)
    fun inject(target: AskPresenter)
    fun inject(target: BonusesTabFragment)
    fun inject(target: BonusesTabPresenter)
    fun inject(target: TermsActionFragment)
    fun inject(target: TermsActionPresenter)
    fun inject(target: BirthdayFragment)
    fun inject(target: BirthdayPresenter)
    fun inject(target: InputCardFragment)
    fun inject(target: InputCardPresenter)
    fun inject(target: TransactionWebViewFragment)
    fun inject(target: TransactionWebViewPresenter)
    fun inject(target: ChooseCardFragment)
    fun inject(target: ChooseCardPresenter)
    fun inject(target: CloudAgreementFragment)
    fun inject(target: CloudAgreementPresenter)
    fun inject(target: NotificationsTabFragment)
    fun inject(target: NotificationsTabPresenter)
    fun inject(target: MyServicesTabFragment)
    fun inject(target: MyServicesTabPresenter)
    fun inject(target: NotificationDetailFragment)
    fun inject(target: NotificationDetailPresenter)
    fun inject(target: ProfileActivity)
    fun inject(target: ProfilePresenter)
    /**
     * This overload fills the service's prefsManager and db fields through
     * FirebaseMsgService_MembersInjector. It has to run before either field is read.
     */
    fun inject(target: FirebaseMsgService)
    fun inject(target: ServiceOptionsFragment)
    fun inject(target: ServiceOptionsPresenter)
    fun inject(target: ServiceConfirmFragment)
    fun inject(target: ServiceConfirmPresenter)
    fun inject(target: PaylerWebViewFragment)
    fun inject(target: PaylerWebViewPresenter)
    fun inject(target: ProtectionFragment)
    fun inject(target: ProtectionPresenter)
    fun inject(target: CardVerifyFragment)
    fun inject(target: CardVerifyPresenter)
    fun inject(target: ActionTakePhotoFragment)
    fun inject(target: ActionTakePhotoPresenter)
    /**
     * The CameraX and gallery screens get a fragment overload only, with no presenter overload
     * beside them.
     */
    fun inject(target: CameraXFragment)
    fun inject(target: GalleryFragment)
    fun inject(target: AdditionalTermsFragment)
    fun inject(target: AdditionalTermsPresenter)
    /**
     * Besides screens, two mapper types take injection. Their instances must be passed in like any
     * other target.
     */
    fun inject(target: ServiceMapper)
    fun inject(target: ProfileInfoMapper)
    /**
     * These are the fragment overloads for screens whose presenters appear further up.
     */
    fun inject(target: AskFragment)
    fun inject(target: EmptyLoanFragment)
    fun inject(target: ServiceDetailsFragment)
    fun inject(target: PinFragment)
}
