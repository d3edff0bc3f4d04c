/*
 * Binds each mapper interface to its Imp class, so consumers depend only on the interface and the
 * implementation can be swapped here. Each mapper is created once per component; LoanLimitMapper
 * is the one InteractorsModule passes into LoanInteractor.
 */
package ru.vellavio.srochnodengi.injection.module

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.vellavio.srochnodengi.data.mapper.LoanLimitMapperImp
import ru.vellavio.srochnodengi.data.mapper.ProfileInfoMapperImp
import ru.vellavio.srochnodengi.data.mapper.ServiceMapperImp
import ru.vellavio.srochnodengi.data.mapper.interfaces.LoanLimitMapper
import ru.vellavio.srochnodengi.data.mapper.interfaces.ProfileInfoMapper
import ru.vellavio.srochnodengi.data.mapper.interfaces.ServiceMapper

@Module
class MappersModule {

    @Provides
    @Singleton
    internal fun provideServiceMapper(): ServiceMapper = ServiceMapperImp()

    @Provides
    @Singleton
    internal fun provideProfileInfoMapper(): ProfileInfoMapper = ProfileInfoMapperImp()

    @Provides
    @Singleton
    internal fun provideLoanLimitMapper(): LoanLimitMapper = LoanLimitMapperImp()

}
