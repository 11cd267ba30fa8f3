/*
 * Lists notification items in a RecyclerView, unread first, and runs an item's action when it is
 * tapped. Every onResume rebuilds the items and attaches a fresh adapter, so read states written
 * by NotificationPrefs.markRead show up after returning to the screen. A tap marks the item read
 * and logs its event name. Only when the device is online and the host is MainActivity does the
 * tap then pass the activity's configKeys and the selectedNative and selectedLearn arguments to
 * the item's action. The back button and system back both pop the parent fragment manager's back
 * stack.
 */
package com.zalneria.tutor.speakfluently.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NotificationsBinding
import app.navigation.EventLogger
import app.navigation.NetworkChecker
import app.notification2.NotificationAdapter
import app.notification2.NotificationItem
import app.notification2.NotificationItemProvider
import app.notification2.NotificationPrefs
import app.notification2.NotificationsFragmentArgs
import com.zalneria.tutor.speakfluently.MainActivity

class NotificationsFragment : Fragment() {

    private var _binding: NotificationsBinding? = null
    private val binding get() = _binding!!

    private val args: NotificationsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        loadItems()
        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        })
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    private fun loadItems() {

        // sortedBy on a Boolean puts false before true, so unread items come first; the sort is
        // stable, so provider order holds within each group.
        val items = NotificationItemProvider.buildItems(requireContext()).sortedBy { it.isRead }

        // The item is marked read before its action runs; this method does not reload the list, so
        // the list shows the new state on the next load.
        val adapter = NotificationAdapter(items) { item ->
            NotificationPrefs.markRead(requireContext(), item.id)
            openNotification(item)
        }

        binding.rvNotifications.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotifications.adapter = adapter
    }

    private fun openNotification(item: NotificationItem) {
        EventLogger.logEvent(item.action.eventName)

        val activity = activity
        // When offline or under another host activity, the tap still logs the event and marks the
        // item read but runs no action.
        if (NetworkChecker.isOnline(activity) && activity is MainActivity) {
            item.action.handleClick(
                activity,
                activity.configKeys,
                args.selectedNative,
                args.selectedLearn
            )
        }
    }

    companion object
}
