/*
 * Adapts the callback so that whatever message type arrives, it is called with MessageType.CREATE.
 */
package com.tortevia.app.modules.map.notes

class MessageTypeCreateClick(
    private val onClickMessageType: (MessageType) -> Unit
) : (MessageType) -> Unit {
    override fun invoke(messageType: MessageType) {
        onClickMessageType(MessageType.CREATE)
    }
}
