/*
 * @ActivityScope Dagger component on AppComponent whose OnboardActivityModule supplies the
 * presenter injected into TourTypeActivity and UploadDocumentActivity;
 * DaggerOnboardActivityComponent implements it.
 */
package calvetra.ui_.auth.di_auth

import calvetra.app_util.di.ActivityScope
import calvetra.app_util.di.AppComponent
import calvetra.ui_.onboard.di_onboard.OnboardActivityModule
import calvetra.ui_.onboard.views.TourTypeActivity
import calvetra.ui_.onboard.views.UploadDocumentActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [OnboardActivityModule::class])
interface OnboardActivityComponent {
    fun inject(tourTypeActivity: TourTypeActivity)
    fun inject(uploadDocumentActivity: UploadDocumentActivity)
}
