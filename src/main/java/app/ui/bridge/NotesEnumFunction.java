/*
 * Lets one class serve as many single-argument functions. The kind stored at construction selects
 * a branch, the argument is cast to the type that branch needs, and the call's result is returned.
 * Kinds 0 to 15 go to notes-screen helpers for text, sheet values, message types, files, modes and
 * indices. Kinds 16 to 29 reach serializer, selection, dependency-injection and text-layout
 * library helpers. Instances carry no other state, so the same kind gives the same mapping on each
 * call.
 */
package app.ui.bridge;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.TextKt;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;

import com.google.gson.GsonBuilder;
import com.tortevia.app.modules.map.notes.MessageType;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;
import com.tortevia.app.modules.map.notes.NotesCreateDialogKt;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;
import com.tortevia.app.modules.map.notes.NotesSettlementScreenKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;
import com.tortevia.app.service.repository.notes.NotesInfoMode;

import io.ktor.client.plugins.gson.GsonSerializer;
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.json.JsonBuilder;

import org.koin.core.definition.BeanDefinition;

public final class NotesEnumFunction implements Function1 {
    /**
     * Fixed for the instance; renumbering a case changes the behaviour of every instance built
     * with that number.
     */
    public final int kind;

    public NotesEnumFunction(int kind) {
        this.kind = kind;
    }

    // kind selects which single-argument lambda is run
    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                // A wrong argument type for the current kind throws ClassCastException here or in
                // any other casting branch, while a null argument passes every cast.
                return NotesContentDialogKt.notesContentTextMapper((String) argument);
            case 1:
                return NotesCreateDialogKt.notesCreateInputFilter((String) argument);
            case 2:
                // Kinds 2, 9, 11 and 14 all take a sheet value, but each one goes to a different
                // screen's handler.
                return NotesCreateDialogKt.rememberNotesHiddenTarget$lambda$1((SheetValue) argument);
            case 3:
                return NotesHistoryKt.notesHistoryOnTypeDefault((MessageType) argument);
            case 4:
                return NotesHistoryKt.notesHistoryOnFileDefault((File) argument);
            case 5:
                return NotesHistoryKt.notesHistoryOnModeDefault((NotesInfoMode) argument);
            case 6:
                return NotesHistoryKt.notesHistoryOnTypeSelected((MessageType) argument);
            case 7:
                return NotesHistoryKt.notesHistoryOnFileSelected((File) argument);
            case 8:
                return NotesHistoryKt.notesHistoryOnModeSelected((NotesInfoMode) argument);
            case 9:
                return NotesHistoryKt.notesHistorySheetConfirm((SheetValue) argument);
            case 10:
                return NotesHistoryKt.notesHistoryGraphicsLayer((GraphicsLayerScope) argument);
            case 11:
                return NotesMapDialogKt.notesMapSheetConfirm((SheetValue) argument);
            case 12:
                // Kinds 12, 13 and 15 need a boxed Integer and kind 19 needs a boxed Long, so an
                // Integer given to kind 19 fails the cast even though it holds a whole number.
                return NotesSettlementScreenKt.notesSettlementIndexChanged((Integer) argument);
            case 13:
                return NotesShareDialogKt.notesShareIndexDefault((Integer) argument);
            case 14:
                return NotesShareDialogKt.notesShareSheetConfirm((SheetValue) argument);
            case 15:
                return NotesShareDialogKt.notesShareIndexSelected((Integer) argument);
            case 16:
                return GsonSerializer.a((GsonBuilder) argument);
            case 17:
                return SelectionMagnifierKt.a((Offset) argument);
            case 18:
                return SelectionMagnifierKt.b((AnimationVector2D) argument);
            case 19:
                return SelectionRegistrarImpl.c((Long) argument);
            case 20:
                return TextFieldSelectionManager.a((TextFieldValue) argument);
            case 21:
                return KotlinxSerializer.a((JsonBuilder) argument);
            case 22:
                // Kind 22 is the only branch whose argument is a class reference rather than a
                // value.
                return BeanDefinition.a((KClass) argument);
            case 23:
                return TextKt.a((TextLayoutResult) argument);
            case 24:
                return TextKt.c((TextLayoutResult) argument);
            case 25:
                return TextKt.j((TextLayoutResult) argument);
            case 26:
                return AnnotatedStringKt.c((AnnotatedString.Annotation) argument);
            case 27:
                return MultiParagraphKt.a((ParagraphInfo) argument);
            // Kind 28 and the default pass the argument through uncast, so any type reaches those
            // helpers unchanged.
            case 28:
                return SaversKt.y(argument);
            // Kind 29 and every unlisted value, negative ones included, end here.
            default:
                return SaversKt.F(argument);
        }
    }
}
