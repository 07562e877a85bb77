/*
 * Dagger component in ActivityScope that takes its dependencies from AppComponent and injects
 * SplashScreen and OTPActivity, each through its own inject overload.
 */
package calvetra.ui_.auth.di_auth

import calvetra.app_util.di.ActivityScope
import calvetra.app_util.di.AppComponent
import calvetra.ui_.auth.views.OTPActivity
import calvetra.ui_.auth.views.SplashScreen

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [AuthActivityModule::class])
interface AuthActivityComponent {
    fun inject(splashScreen: SplashScreen)
    fun inject(otpActivity: OTPActivity)
}
