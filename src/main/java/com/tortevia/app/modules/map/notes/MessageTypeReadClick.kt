/*
 * Adapts the callback so that whatever message type arrives, it is called with MessageType.READ.
 */
package com.tortevia.app.modules.map.notes

class MessageTypeReadClick(
    private val onClickMessageType: (MessageType) -> Unit
) : (MessageType) -> Unit {
    override fun invoke(messageType: MessageType) {
        onClickMessageType(MessageType.READ)
    }
}
