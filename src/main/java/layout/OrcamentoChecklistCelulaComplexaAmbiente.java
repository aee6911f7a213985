/*
 * Shows one detail item of a complex budget as a checklist cell with approve and reject buttons,
 * and keeps the item's approval flag in step with the chosen button. newInstance stores the item
 * and background colour on the fragment and also writes the item into the arguments. onCreateView
 * binds the item, paints the background and wires both buttons to onClick. It then calls onClick
 * once for approve, so each new view starts approved. onClick is the one place that changes the
 * button colours and the item's flag.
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
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.util.Typefaces;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrcamentoChecklistCelulaComplexaAmbiente#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrcamentoChecklistCelulaComplexaAmbiente extends Fragment implements View.OnClickListener {

    @ColorRes int corFundo;
    ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe;
    /**
     * Both onCreateView and onClick look the buttons up by these ids. onClick searches from the
     * clicked button's parent, so both buttons must sit under that same parent.
     */
    @IdRes int[] idsItens = {R.id.botao_aprovar, R.id.botao_reprovar};

    public OrcamentoChecklistCelulaComplexaAmbiente() {

    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the fields set by newInstance are read here, not the arguments, so an instance
        // without an item shows no view.
        if (itemOrcamentoComplexoDetalhe == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_orcamento_checklist_celula_complexa_ambiente, container, false);

        FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoComplexoDetalhe);

        view.setBackgroundColor(getResources().getColor(corFundo));

        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");

        for (int idItem : idsItens) {

            TextView textView = (TextView) view.findViewById(idItem);
            textView.setTypeface(font);
            textView.setOnClickListener(this);
            // The simulated click on approve sets the starting state: approve green, reject grey
            // and the item marked approved. This overwrites any earlier value on the item each
            // time the view is built.
            if(idItem == R.id.botao_aprovar) {
                onClick(textView);
            }
        }

        return view;
    }

    public static OrcamentoChecklistCelulaComplexaAmbiente newInstance(ItemOrcamentoComplexoDetalhe item, @ColorRes int corFundo) {

        OrcamentoChecklistCelulaComplexaAmbiente fragment = new OrcamentoChecklistCelulaComplexaAmbiente();

        Bundle args = new Bundle();

        item.adicionaAoBundle(args);

        fragment.setArguments(args);

        fragment.corFundo = corFundo;
        fragment.itemOrcamentoComplexoDetalhe = item;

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

        // The loop always leaves the clicked button selected, so this reduces to which button was
        // clicked: approve gives true, reject gives false.
        boolean aprovado = ((v.getId() == R.id.botao_aprovar && v.isSelected()) || (v.getId() == R.id.botao_reprovar && !v.isSelected()));

        itemOrcamentoComplexoDetalhe.setChecklistAprovado(aprovado);
    }
}
