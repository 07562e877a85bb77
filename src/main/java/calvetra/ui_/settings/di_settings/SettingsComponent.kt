/*
 * Dagger component that injects the four settings activities. It takes shared bindings from
 * AppComponent and the settings presenter from SettingsModule.
 */
package calvetra.ui_.settings.di_settings

import calvetra.app_util.di.ActivityScope
import calvetra.app_util.di.AppComponent
import calvetra.ui_.settings.views_.FeedbackActivity
import calvetra.ui_.settings.views_.NotificationActivity
import calvetra.ui_.settings.views_.SettingsActivity
import calvetra.ui_.settings.views_.SettingsBrowserActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [SettingsModule::class])
interface SettingsComponent {
    /**
     * The inject overloads are picked by argument type, one for each activity.
     */
    fun inject(notificationActivity: NotificationActivity)
    fun inject(settingsBrowserActivity: SettingsBrowserActivity)
    fun inject(feedbackActivity: FeedbackActivity)
    fun inject(settingsActivity: SettingsActivity)

}
