/*
 * Shows one simple budget item as a checklist cell with approve and reject buttons. newInstance
 * sets the item and background colour on the fragment and also writes both into the arguments, so
 * onCreateView can rebuild them when the fields are empty after recreation. onCreateView then
 * binds the item, paints the background and gives both buttons the icon font with this fragment as
 * click listener. It then calls onClick for approve, so each view starts approved. onClick
 * recolours the two buttons and stores the choice on the item.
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
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaSimplesBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;
import com.calmelin.aplicativoandroid.util.Typefaces;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrcamentoChecklistCelulaSimples#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrcamentoChecklistCelulaSimples extends Fragment implements View.OnClickListener {

    @ColorRes int corFundo;
    ItemOrcamentoSimples itemOrcamentoSimples;
    @IdRes int[] idsItens = {R.id.botao_aprovar, R.id.botao_reprovar};
    View mView;


    public OrcamentoChecklistCelulaSimples() {

    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orcamento_checklist_celula_simples, container, false);

        // Restores the state from the arguments written by newInstance when the fragment is recreated
        Bundle argumentos = getArguments();

        // A zero field means newInstance did not set it on this instance, and the stored colour is
        // used instead. If neither holds, getColor below receives 0, which Resources rejects with
        // NotFoundException.
        if(corFundo == 0 && argumentos != null && argumentos.containsKey("corFundo")) {
            corFundo = argumentos.getInt("corFundo");
        }

        // The item is rebuilt only when it is missing. insereDoBundle receives the arguments even
        // when they are null.
        if(itemOrcamentoSimples == null) {
            itemOrcamentoSimples = new ItemOrcamentoSimples();
            ItemOrcamentoSimples.insereDoBundle(itemOrcamentoSimples, argumentos);
        }

        FragmentOrcamentoChecklistCelulaSimplesBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoSimples);

        view.setBackgroundColor(getResources().getColor(corFundo));

        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");

        for (int idItem : idsItens) {

            TextView textView = (TextView) view.findViewById(idItem);
            textView.setTypeface(font);
            textView.setOnClickListener(this);
            if(idItem == R.id.botao_aprovar) {
                // The simulated click marks the item approved every time the view is created,
                // whatever value it held before.
                onClick(textView);
            }
        }

        return view;
    }

    public static OrcamentoChecklistCelulaSimples newInstance(ItemOrcamentoSimples item, @ColorRes int corFundo) {

        OrcamentoChecklistCelulaSimples fragment = new OrcamentoChecklistCelulaSimples();

        Bundle args = new Bundle();

        item.adicionaAoBundle(args);

        args.putInt("corFundo", corFundo);

        fragment.setArguments(args);

        fragment.corFundo = corFundo;
        fragment.itemOrcamentoSimples = item;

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

        // The clicked button is always selected after the loop, so the result is true only when
        // approve was clicked and false when reject was clicked.
        boolean aprovado = ((v.getId() == R.id.botao_aprovar && v.isSelected()) || (v.getId() == R.id.botao_reprovar && !v.isSelected()));

        itemOrcamentoSimples.setChecklistAprovado(aprovado);
    }
}
