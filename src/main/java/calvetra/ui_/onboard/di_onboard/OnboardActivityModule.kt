/*
 * Dagger module that builds the onboarding presenter from an API interface, a disposable container
 * and a scheduler provider, all of which other modules in the graph must supply.
 */
package calvetra.ui_.onboard.di_onboard

import calvetra.app_util.di.ActivityScope

import com.base.util.AppSchedulerProvider
import com.brarelin.githubsearch.home.presenter.OnboardPresenter
import com.belnonor.kotlindemo.networking.ApiInterface

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class OnboardActivityModule {

    /**
     * With ActivityScope, one scoped component hands out the same presenter instance each time it
     * injects.
     */
    @Provides
    @ActivityScope
    internal fun providesOnboardPresenter(
        api: ApiInterface,
        disposable: CompositeDisposable,
        scheduler: AppSchedulerProvider
    ): OnboardPresenter {
        return OnboardPresenter(api, disposable, scheduler)
    }

}
