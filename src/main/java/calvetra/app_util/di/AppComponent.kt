package calvetra.app_util.di

import com.base.di.module.AppModule
import com.base.di.module.OkHttpModule
import com.base.di.module.RetrofitModule
import com.base.util.AppSchedulerProvider
import com.belnonor.kotlindemo.networking.ApiInterface

import dagger.Component

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Singleton

/**
 * One per process (BaseApplication). The activity components read these three bindings from it.
 */
@Singleton
@Component(modules = [AppModule::class, OkHttpModule::class, RetrofitModule::class])
interface AppComponent {
    fun endpoints(): ApiInterface
    fun compositeDisposable(): CompositeDisposable
    fun schedulerProvider(): AppSchedulerProvider
}
