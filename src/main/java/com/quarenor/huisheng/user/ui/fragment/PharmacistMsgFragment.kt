/*
 * Lists the chat conversations held by the Hyphenate chat client, pinned ones first, and opens one
 * of two chat screens when a row is tapped. getAllChat gathers conversations on an IO coroutine
 * and posts them to the main thread. sortData then splits and orders them on IO again and posts
 * back to replace mData and refresh the adapter. mData is shared by the adapter and the click
 * handler and is only changed on the main thread. getAllChat runs on every resume and whenever the
 * message listener reports received messages; the listener is registered in onActivityCreated and
 * removed in onDestroy.
 */
package com.quarenor.huisheng.user.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.quarenor.huisheng.common.base.ApplyBaseFragment
import com.quarenor.huisheng.user.R
import com.quarenor.huisheng.user.ui.adapter.PharmacyMessageAdapter
import com.quarenor.huisheng.user.widget.MyRecyclerView
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo
import com.hyphenate.easeui.utils.EaseCommonUtils
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PharmacistMsgFragment:ApplyBaseFragment() {


    /**
     * Backing list handed to the adapter; click positions index straight into it, so its order
     * must match what is shown.
     */
    val mData = ArrayList<EaseConversationInfo>()
    /**
     * Assigned in onViewCreated; the update posted by sortData calls notifyDataSetChanged on it,
     * so the view must be created before that update runs.
     */
    lateinit var adapter: PharmacyMessageAdapter

    override fun setLayout(inflater: LayoutInflater): View {
        var view = inflater.inflate(R.layout.user_fragment_pharmacist_msg, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MyRecyclerView>(R.id.rv_msg).layoutManager = LinearLayoutManager(requireContext())
        adapter = PharmacyMessageAdapter(requireContext(), mData)
        requireView().findViewById<MyRecyclerView>(R.id.rv_msg).adapter = adapter
        adapter.setOnItemClick(object : PharmacyMessageAdapter.OnItemClick{
            override fun OnItem(position: Int) {
                // info holds the EMConversation stored by getAllChat.
                val conversation: EMConversation = mData[position].info as EMConversation
                conversation.markAllMessagesAsRead()
                val message = conversation.lastMessage
                // A missing attribute defaults to "1", so only a last message explicitly tagged
                // "2" routes to the image-text screen, with orderId and nickName read from that
                // same message.
                val typeAtt = message.getStringAttribute("typeAtt", "1")
                if(typeAtt=="2"){
                    val nickName = message.getStringAttribute("nickName", "")
                    val orderId = message.getStringAttribute("orderId", "")
                    ARouter.getInstance().build("/chat/image/text/push")
                        .withString("orderId", orderId)
                        .withString("doctorId", conversation.conversationId())
                        .withString("doctorName", nickName)
                        .navigation()
                }else{
                    // Every other value opens the pharmacist chat, passing the conversation id as
                    // both userId and id.
                    val conversation: EMConversation = mData[position].info as EMConversation
                    ARouter.getInstance().build("/chat/pharmacistChat")
                        .withString("userId", conversation.conversationId())
                        .withString("id", conversation.conversationId())
                        .navigation()
                }

            }

            override fun OnItemLong(v: View, position: Int) {

            }

        })
    }
    override fun initData() {

    }

    override fun initView() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Pairs with removeMessageListener in onDestroy so received messages trigger a reload only
        // while the fragment exists.
        EMClient.getInstance().chatManager().addMessageListener(msgListener)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up read state and new conversations after returning from
        // a chat screen.
        getAllChat()
    }

    private fun getAllChat() {
            GlobalScope.launch(Dispatchers.IO) {
                val chatManager: EMChatManager = EMClient.getInstance().chatManager()
                val conversationMap = chatManager.allConversations
                // With no conversations this returns early, so mData keeps its previous contents
                // rather than being cleared.
                if (conversationMap.isEmpty()) return@launch
                val conversationList: ArrayList<EaseConversationInfo> = arrayListOf()
                for ((_, conversation) in conversationMap) {
                    Log.e("====",conversation.lastMessage?.getStringAttribute("typeAtt", "1") ?: "")
                    // Conversations with no loaded messages and the "em_system" conversation are
                    // left out of the list.
                    if (conversation.allMessages.size == 0) continue
                    if (TextUtils.equals(conversation.conversationId(), "em_system")) continue
                    val info = EaseConversationInfo()
                    info.info = conversation
                    val ext = conversation.extField
                    // A conversation whose ext field parses as a timestamp is treated as pinned
                    // and sorted by that value. Otherwise its last message time is used.
                    if (TextUtils.isEmpty(ext) || !EaseCommonUtils.isTimestamp(ext)) {
                        val message = conversation.lastMessage
                        info.timestamp = message.msgTime
                    } else {
                        info.timestamp = ext.toLong()
                        info.isTop = true
                    }
                    conversationList.add(info)
                }

                // Hands the collected list to the main thread, which passes it to sortData.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    sortData(conversationList)
                }
            }
    }

    // Pinned conversations first, each group ordered newest first
    fun sortData(data: List<EaseConversationInfo>){
        // The split and sort run on IO; an empty list does nothing and leaves mData unchanged.
        GlobalScope.launch(Dispatchers.IO) {
        if(data.isNotEmpty()){
            val topList = ArrayList<EaseConversationInfo>()
            val normalList = ArrayList<EaseConversationInfo>()
            for (item in data){
                if(item.isTop){
                    topList.add(item)
                }else{
                    normalList.add(item)
                }
            }
            topList.sortByTimestamp()
            normalList.sortByTimestamp()
            // Pinned items go before the rest. Pinned timestamps 5 and 9 with normal ones 7 and 3
            // end up ordered 9, 5, 7, 3.
            normalList.addAll(0, topList)

            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                // Clearing and refilling happen in one main-thread block right before the notify,
                // so the adapter sees the full new list.
                if (mData.size > 0) {
                    mData.clear()
                }
                mData.addAll(normalList)
                adapter.notifyDataSetChanged()
            }

        }}}

    /**
     * Only onMessageReceived triggers a reload; the other callbacks just log or do nothing.
     */
    var msgListener: EMMessageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>) {
            getAllChat()
        }

        override fun onCmdMessageReceived(messages: MutableList<EMMessage>) {
            Log.e("收到消息1", "------")
        }

        override fun onMessageRead(messages: MutableList<EMMessage>) {
        }

        override fun onMessageDelivered(message: MutableList<EMMessage>) {
            Log.e("收到消息3", "------")
        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>) {
            Log.e("收到消息4", "------")
        }

        override fun onMessageChanged(message: EMMessage, change: Any) {
            Log.e("收到消息5", "------")
        }
    }

    /**
     * Sorts in place, newest first: returning 1 when the second timestamp is larger puts it ahead,
     * so 3 and 7 become 7, 3. Equal timestamps compare as 0. A null or empty receiver is left
     * untouched.
     */
    internal fun MutableList<EaseConversationInfo>?.sortByTimestamp() {
        this?.let {
            if (it.isNullOrEmpty()) return
            Collections.sort(it, Comparator { conversation1: EaseConversationInfo, conversation2: EaseConversationInfo ->
                if (conversation2.timestamp > conversation1.timestamp) {
                    return@Comparator 1;
                } else if (conversation2.timestamp == conversation1.timestamp) {
                    return@Comparator 0;
                }
                return@Comparator -1;
            });
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops the chat client from calling back into a destroyed fragment.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener)
    }
}
