/*
 * Shows a popup whose title is built from the item's mask text, binds the item to the layout, and
 * on close hands the item's description to an optional callback. newInstance puts the item and the
 * callback straight into fields. onCreate and onCreateView both check that the item is present, so
 * a popup without one never builds its view. Closing runs the callback first and then dismisses
 * the popup.
 */
package com.calmelin.aplicativoandroid.popups.orcamento;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.PopupOrcamentoConfirmacaoDescricaoBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConfirmacaoDescricao;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class OrcamentoConfirmacaoDescricaoPopup extends AppCompatDialogFragment implements View.OnClickListener {
    /**
     * Only newInstance assigns this, and it is not put into the arguments bundle; a popup rebuilt
     * by the system without it closes and shows nothing.
     */
    ItemOrcamentoConfirmacaoDescricao itemOrcamentoConfirmacaoDescricao;

    /**
     * Called once, when the close button is pressed, with the description text.
     */
    public interface IPopupConcluido {
        void executa(String string);
    }
    IPopupConcluido popupConcluido;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreate has already asked to dismiss in this case; returning null keeps view creation
        // from reading the missing item.
        if (itemOrcamentoConfirmacaoDescricao == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.popup_orcamento_confirmacao_descricao, container, false);
        TextView titulo_popup_orcamento_confirmacao_descricao = (TextView) view.findViewById(R.id.titulo_popup_orcamento_confirmacao_descricao);
        // The resource string is a format pattern and the mask text fills its placeholder.
        String titulo = String.format(getResources().getString(R.string.mascara_titulo_popup_orcamento_confirmacao_descricao), itemOrcamentoConfirmacaoDescricao.getTextoMascara());
        titulo_popup_orcamento_confirmacao_descricao.setText(titulo);

        // Each id in the array gets the icon font and this fragment as its click listener; today
        // the array holds only the close button.
        int[] idsBotaoFechar = { R.id.botao_fechar };
        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");
        for (int idIconeBotao : idsBotaoFechar) {
            Button botao = (Button) view.findViewById(idIconeBotao);
            botao.setTypeface(font);
            botao.setOnClickListener(this);
        }

        // Binds to the view that was already inflated, so the earlier findViewById results and the
        // binding share the same widgets.
        PopupOrcamentoConfirmacaoDescricaoBinding binding = DataBindingUtil.bind(view);
        binding.setItem(itemOrcamentoConfirmacaoDescricao);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
        if (itemOrcamentoConfirmacaoDescricao == null) {
            // Turning dialog mode off before dismissing means no dialog window is built for a
            // popup with no item.
            setShowsDialog(false);
            dismiss();
        }
    }

    public static OrcamentoConfirmacaoDescricaoPopup newInstance(
            ItemOrcamentoConfirmacaoDescricao itemOrcamentoConfirmacaoDescricao,
            IPopupConcluido popupConcluido)
    {
        OrcamentoConfirmacaoDescricaoPopup f = new OrcamentoConfirmacaoDescricaoPopup();

        // The bundle is set empty, so getArguments is never null here, while the item and callback
        // live only in the fields.
        Bundle args = new Bundle();
        f.setArguments(args);

        f.popupConcluido = popupConcluido;
        f.itemOrcamentoConfirmacaoDescricao = itemOrcamentoConfirmacaoDescricao;

        return f;
    }

    @Override
    public void onClick(View v) {
        // The callback is optional and receives the description the binding wrote into the item;
        // with nothing typed it stays the empty text.
        if (popupConcluido != null) {
            String descricao = itemOrcamentoConfirmacaoDescricao.getDescricao();
            popupConcluido.executa(descricao == null ? "" : descricao);
        }

        // Dismisses after the callback, so the caller gets the text before the popup goes away.
        this.dismiss();
    }

}
