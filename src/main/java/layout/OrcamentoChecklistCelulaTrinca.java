/*
 * Shows one crack item as a checklist cell with approve and reject buttons. newInstance keeps the
 * item and colour on the fragment and copies both into the arguments. onCreateView falls back to
 * those arguments when the fields are empty after recreation. It then binds the item, paints the
 * background and sets up both buttons with the icon font and this fragment as listener. Finally it
 * clicks approve once, so each view starts approved. onClick is where the button colours and the
 * item's approval flag change.
 */
package layout;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaTrincaBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;
import com.calmelin.aplicativoandroid.util.Typefaces;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrcamentoChecklistCelulaTrinca#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrcamentoChecklistCelulaTrinca extends Fragment implements View.OnClickListener {

    /**
     * This key is used both to write the colour in newInstance and to read it back in
     * onCreateView.
     */
    private static final String ARG_COR_FUNDO = "corFundo";

    @ColorRes int corFundo;
    ItemOrcamentoTrinca itemOrcamentoTrinca;
    @IdRes int[] idsItens = {R.id.botao_aprovar, R.id.botao_reprovar};

    public OrcamentoChecklistCelulaTrinca() {

    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orcamento_checklist_celula_trinca, container, false);

        if (getArguments() != null) {
            // Passing the current field as the default keeps it when the key is absent. When the
            // key is present, the stored value replaces the field, which equals the field for
            // instances built by newInstance.
            corFundo = getArguments().getInt(ARG_COR_FUNDO, corFundo);
            // Without arguments this block is skipped, so a missing item stays null and the
            // binding receives null.
            if (itemOrcamentoTrinca == null) {
                itemOrcamentoTrinca = new ItemOrcamentoTrinca();
                ItemOrcamentoTrinca.insereDoBundle(itemOrcamentoTrinca, getArguments());
            }
        }
        FragmentOrcamentoChecklistCelulaTrincaBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoTrinca);
        view.setBackgroundColor(getResources().getColor(corFundo));

        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");

        for (int idItem : idsItens) {

            TextView textView = (TextView) view.findViewById(idItem);
            textView.setTypeface(font);
            textView.setOnClickListener(this);
            // The simulated approve click turns approve green and reject grey, and marks the item
            // approved.
            if(idItem == R.id.botao_aprovar) {
                onClick(textView);
            }
        }

        return view;
    }

    /**
     * The fields are set directly. The item and colour also go into the bundle, which onCreateView
     * reads only when the system recreated the fragment without them.
     */
    public static OrcamentoChecklistCelulaTrinca newInstance(ItemOrcamentoTrinca item, @ColorRes int corFundo) {

        OrcamentoChecklistCelulaTrinca fragment = new OrcamentoChecklistCelulaTrinca();

        Bundle args = new Bundle();

        item.adicionaAoBundle(args);
        args.putInt(ARG_COR_FUNDO, corFundo);

        fragment.setArguments(args);

        fragment.corFundo = corFundo;
        fragment.itemOrcamentoTrinca = item;

        return fragment;
    }

    @Override
    public void onClick(View v) {

        Button botaoClicado = (Button) v;

        for(int idItem : idsItens) {

            Button botaoAtual = (Button) ((View) v.getParent()).findViewById(idItem);
            botaoAtual.setSelected(idItem == botaoClicado.getId());
            if (botaoAtual.isSelected()) {
                botaoAtual.setBackgroundColor(getResources().getColor((idItem == R.id.botao_aprovar) ? R.color.verde_botao : R.color.vermelho_google));
            }else {
                botaoAtual.setBackgroundColor(getResources().getColor(R.color.cinza_icone_bullet));
            }
        }

        // The loop leaves the clicked button selected, so clicking reject gives false and clicking
        // approve gives true.
        boolean aprovado = ((v.getId() == R.id.botao_aprovar && v.isSelected()) || (v.getId() == R.id.botao_reprovar && !v.isSelected()));

        itemOrcamentoTrinca.setChecklistAprovado(aprovado);
    }
}
