/*
 * Shows one paint configuration as a checklist cell with approve and reject buttons and a caption
 * built from the item's name. newInstance keeps the configuration and background colour on the
 * fragment and also writes the configuration into the arguments. onCreateView works only from the
 * fields and shows nothing when the configuration is null. After binding, it gives both buttons
 * the icon font, makes the fragment their click listener and runs onClick once on approve, so each
 * new view starts approved. onClick then recolours the pair and records the choice on the
 * configuration.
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
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoChecklistCelulaComplexaPinturaBinding;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;
import com.calmelin.aplicativoandroid.util.Typefaces;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OrcamentoChecklistCelulaComplexaPintura#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrcamentoChecklistCelulaComplexaPintura extends Fragment implements View.OnClickListener {
    

    @ColorRes int corFundo;
    ConfiguracaoTinta configuracaoTinta;
    @IdRes int[] idsItens = {R.id.botao_aprovar, R.id.botao_reprovar};

    public OrcamentoChecklistCelulaComplexaPintura() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (configuracaoTinta == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_orcamento_checklist_celula_complexa_pintura, container, false);

        FragmentOrcamentoChecklistCelulaComplexaPinturaBinding binding = DataBindingUtil.bind(view);
        binding.setConfiguracaoTinta(configuracaoTinta);

        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");

        for (int idItem : idsItens) {

            TextView textView = (TextView) view.findViewById(idItem);
            textView.setTypeface(font);
            textView.setOnClickListener(this);
            // Starting approved also writes true to the configuration each time the view is built.
            if(idItem == R.id.botao_aprovar) {
                onClick(textView);
            }
        }

        TextView textView = (TextView) view.findViewById(R.id.texto_pintura_ambiente);
        // The resource string is used as a format pattern, with the item's name as its single
        // argument.
        textView.setText(String.format(getResources().getString(R.string.mascara_pintura_ambiente), configuracaoTinta.getNomeItem()));

        view.setBackgroundColor(getResources().getColor(corFundo));

        return view;
    }

    public static OrcamentoChecklistCelulaComplexaPintura newInstance(ConfiguracaoTinta item, @ColorRes int corFundo) {

        OrcamentoChecklistCelulaComplexaPintura fragment = new OrcamentoChecklistCelulaComplexaPintura();

        Bundle args = new Bundle();

        item.adicionaAoBundle(args);

        fragment.setArguments(args);

        fragment.configuracaoTinta = item;
        fragment.corFundo = corFundo;

        return fragment;
    }

    @Override
    public void onClick(View v) {

        Button botaoClicado = (Button) v;

        for (int idItem : idsItens) {

            Button botaoAtual = (Button) ((View) v.getParent()).findViewById(idItem);
            botaoAtual.setSelected(idItem == botaoClicado.getId());
            if (botaoAtual.isSelected()) {
                botaoAtual.setBackgroundColor(getResources().getColor((idItem == R.id.botao_aprovar) ? R.color.verde_botao : R.color.vermelho_google));
            } else {
                botaoAtual.setBackgroundColor(getResources().getColor(R.color.cinza_icone_bullet));
            }

            // This is written once per button, so the value from the approve pass is replaced by
            // false on the reject pass. The assignment after the loop decides the stored result.
            configuracaoTinta.setChecklistAprovado(botaoAtual.isSelected() && idItem == R.id.botao_aprovar);
        }

        // The loop leaves the clicked button selected, so clicking approve yields true and
        // clicking reject yields false.
        boolean aprovado = ((v.getId() == R.id.botao_aprovar && v.isSelected()) || (v.getId() == R.id.botao_reprovar && !v.isSelected()));

        configuracaoTinta.setChecklistAprovado(aprovado);
    }
}
