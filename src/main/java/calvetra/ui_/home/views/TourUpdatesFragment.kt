/*
 * Runs a trip screen by switching three panels (start-trip, destination, start-moving) between
 * VISIBLE and GONE. Button taps move between panels directly, while a sticky EventBus event of
 * type REQUEST_START_MOVING_VIEW reveals the start-moving panel and the call button. The fragment
 * is registered on the bus only between onStart and onStop, so events reach onMessage only while
 * it is started and its view exists. The destination list gets an adapter with an empty list and a
 * vertical layout once the view is created.
 */
package calvetra.ui_.home.views

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calvetra.app_core.CoreFragment
import calvetra.app_models.other_.event.CustomEvent
import calvetra.app_models.other_.event.EVENTS
import calvetra.app_util.callback_iface.OnItemClickListener
import calvetra.ui_.home.apapter_.DestinationListAdapter
import com.belnonor.setup.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TourUpdatesFragment : CoreFragment(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart, after onViewCreated, means the requireView() calls in onMessage
        // always find a view; a sticky event already on the bus is delivered right here during
        // registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart; if a second register call came without this, EventBus would throw
        // because the subscriber is already registered.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery keeps the visibility changes on the UI thread whatever thread posted. Because
     * the event is sticky, the last one stays cached and is replayed on every onStart, so the
     * switch to the start-moving panel repeats after each return to the foreground unless the
     * event is removed from the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessage(event: CustomEvent<Any>) {
        Log.d("onMessage", " " + event.type)

        // Only REQUEST_START_MOVING_VIEW changes the UI; every other type is just logged above.
        when (event.type) {
            EVENTS.REQUEST_START_MOVING_VIEW->{
                requireView().findViewById<View>(R.id.trip_start_moving_holder).visibility = View.VISIBLE
                requireView().findViewById<ImageButton>(R.id.call_user_fBtn).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.trip_destination_holder).visibility = View.GONE
            }

            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )= inflater.inflate(R.layout.fragment_tour_updates_layout, container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Start trip: hides the start-trip panel and shows the destination list panel.
        requireView().findViewById<Button>(R.id.startTripBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                requireView().findViewById<View>(R.id.start_trip_holder).visibility = View.GONE
                requireView().findViewById<View>(R.id.trip_destination_holder).visibility = View.VISIBLE
            }

        })
        requireView().findViewById<Button>(R.id.tripCompletedBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if(activity is HomeActivity){
                }
            }

        })
        // Start moving goes back to the start-trip panel, so the cycle is start-trip, then
        // destination, then start-moving (on the event), then start-trip again.
        requireView().findViewById<Button>(R.id.startMovingBtn).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                requireView().findViewById<View>(R.id.start_trip_holder).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.trip_start_moving_holder).visibility = View.GONE
            }

        })
        initDestination()
    }

    private fun initDestination() {
                 val recyclerView: RecyclerView = requireView().findViewById(R.id.destinationsRecyclar)
                 // activity!! throws if the fragment is detached; it is safe here only because
                 // this runs from onViewCreated, while the fragment is attached.
                 recyclerView.adapter = DestinationListAdapter(activity!!, ArrayList(), object: OnItemClickListener<Any>{
                     override fun onItemClick(view: View, pos: Int, actionType: Int, obj: Any?) {
                     }



                 })
                 recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            }
}
