/*
 * A fragment that shows one crack-detail budget item as a list cell, with a background colour,
 * three icon buttons and a spinner of environments, and binds the item to its layout through data
 * binding. The item and colour travel through the arguments bundle: newInstance writes them,
 * onCreate rebuilds the item, and onCreateView restores the colour. Button clicks become an
 * OpcoesSelecaoTrinca value that is passed, with the item, to the hosting Context, which must
 * implement OnFragmentInteractionListener. Spinner picks write the chosen environment back into
 * the item. atualizaSequencia and novaListaAmbientes use the binding and getView(), so they must
 * run after onCreateView.
 */
package layout;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding;
import com.calmelin.aplicativoandroid.entidades.ItemAmbienteTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrincaDetalhe;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class OrcamentoPrincipalCelulaTrincaDetalhe extends Fragment
                                                    implements
                                                        View.OnClickListener,
                                                        AdapterView.OnItemSelectedListener {

    /**
     * Set only in onCreate, and only when arguments exist. It is a fresh object rebuilt from the
     * bundle, so the item given to newInstance is not the one this fragment changes.
     */
    ItemOrcamentoTrincaDetalhe mItemOrcamento;

    /**
     * Created in onCreateView and null before then.
     */
    FragmentOrcamentoPrincipalCelulaTrincaDetalheBinding binding;

    /**
     * Holds a colour resource id, not a colour value. Zero means it is not known yet and must be
     * read from the arguments.
     */
    @ColorRes
    int corFundo;

    private OnFragmentInteractionListener mListener;

    /**
     * Reads the index from the rebuilt item, so it is valid only after onCreate.
     */
    public int getIndiceItemOrcamento() {
        return mItemOrcamento.getIndice();
    }

    public OrcamentoPrincipalCelulaTrincaDetalhe() {
        // Required empty public constructor
    }

    /**
     * Serialises the item and stores the colour under "corFundo" so both survive recreation. The
     * colour is also set on the field so the first onCreateView does not need the bundle.
     */
    public static OrcamentoPrincipalCelulaTrincaDetalhe newInstance(ItemOrcamentoTrincaDetalhe item,
                                                                    @ColorRes int corFundo) {
        OrcamentoPrincipalCelulaTrincaDetalhe fragment = new OrcamentoPrincipalCelulaTrincaDetalhe();
        Bundle args = new Bundle();

        item.adicionaAoBundle(args);
        args.putInt("corFundo", corFundo);
        fragment.setArguments(args);
        fragment.corFundo = corFundo;
        return fragment;
    }

    /**
     * invalidateAll marks every binding expression dirty because the item is changed in place.
     * executePendingBindings applies the change now rather than on the next frame.
     */
    public void atualizaSequencia(int novaSequencia) {
        mItemOrcamento.setSequencia(novaSequencia);
        binding.invalidateAll();
        binding.executePendingBindings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mItemOrcamento = new ItemOrcamentoTrincaDetalhe();
            ItemOrcamentoTrincaDetalhe.insereDoBundle(mItemOrcamento, getArguments());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orcamento_principal_celula_trinca_detalhe, container, false);

        // the background colour is kept in the arguments when the fragment is recreated
        Bundle args = getArguments();
        // After recreation the field is back to 0, so the colour is restored from the arguments.
        if(corFundo==0 && args != null && args.containsKey("corFundo"))
            corFundo = args.getInt("corFundo");

        view.setBackgroundColor(getResources().getColor(corFundo));

        int [] idsIconesBotoes = { R.id.icone_botao_duplicar,
                R.id.icone_botao_adicionar,
                R.id.icone_botao_excluir };
        // The button TextViews hold glyph text that shows as icons only in this font.
        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");
        for (int idIconeBotao: idsIconesBotoes) {
            TextView iconeBotao = (TextView) view.findViewById(idIconeBotao);
            iconeBotao.setTypeface(font);
        }

        int [] idsLayoutBotoes = { R.id.layout_botao_adicionar,
                R.id.layout_botao_duplicar,
                R.id.layout_botao_excluir };
        // All three button layouts share this listener, and onClick tells them apart by view id.
        for (int idLayoutBotao: idsLayoutBotoes) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(idLayoutBotao);
            linearLayout.setOnClickListener(this);
        }

        // The adapter is set before the stored environment is selected, so setSelection has items
        // to choose from.
        defineAdapterSpinner(view, mItemOrcamento.getListaAmbientes());

        // Binds to the view already inflated above rather than inflating a second one.
        binding = DataBindingUtil.bind(view);

        binding.setItemOrcamento(mItemOrcamento);

        ItemAmbienteTrinca itemAmbienteTrinca = mItemOrcamento.getItemAmbiente();
        if(itemAmbienteTrinca != null) {
            selecionaItemAmbiente(view, mItemOrcamento.getListaAmbientes(), itemAmbienteTrinca);
        }

        return view;
    }

    /**
     * Searches the list linearly with equals and selects the first match. With no match, the
     * spinner keeps its current position.
     */
    private void selecionaItemAmbiente(View view, ItemAmbienteTrinca[] listaAmbientes,
                                       ItemAmbienteTrinca itemAmbienteTrinca) {
        if(itemAmbienteTrinca == null ||
                (listaAmbientes == null || listaAmbientes.length<=0))
            return;

        Spinner selecao_ambiente = (Spinner)view.findViewById(R.id.selecao_ambiente);

        for(int indice=0; indice<listaAmbientes.length; indice++) {
            if(itemAmbienteTrinca.equals(listaAmbientes[indice])) {
                selecao_ambiente.setSelection(indice);
                break;
            }
        }

    }

    private void defineAdapterSpinner(View view, ItemAmbienteTrinca[] listaAmbientes) {
        Spinner selecao_ambiente = (Spinner) view.findViewById(R.id.selecao_ambiente);

        // A null list becomes an empty array so the adapter always gets an array.
        ItemAmbienteTrinca [] trincas = listaAmbientes == null? new ItemAmbienteTrinca[0]: listaAmbientes;
        ArrayAdapter<ItemAmbienteTrinca> adapter =
                new ArrayAdapter<ItemAmbienteTrinca>(
                        getContext(),
                        android.R.layout.simple_spinner_item,
                        trincas);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        selecao_ambiente.setAdapter(adapter);
        // The listener is registered again each time the adapter is replaced.
        selecao_ambiente.setOnItemSelectedListener(this);
    }

    private void defineItemSelecionadoSpinner(View view, int posicao) {
        Spinner selecao_ambiente = (Spinner) view.findViewById(R.id.selecao_ambiente);
        selecao_ambiente.setSelection(posicao);
    }

    /**
     * Does nothing while the fragment is detached from its host.
     */
    public void onButtonPressed(OpcoesSelecaoTrinca opcao,
                                ItemOrcamentoTrincaDetalhe item) {
        if (mListener != null) {
            mListener.onFragmentInteraction(opcao, item);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting Context is the only receiver of button events. Any other host makes the
        // attach fail with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // Adicionar is the default for ids that match no case.
        OpcoesSelecaoTrinca opcao = OpcoesSelecaoTrinca.Adicionar;
        switch (v.getId()) {
            case R.id.layout_botao_duplicar:
                opcao = OpcoesSelecaoTrinca.Duplicar;
                break;
            case R.id.layout_botao_adicionar:
                opcao = OpcoesSelecaoTrinca.Adicionar;
                break;
            case R.id.layout_botao_excluir:
                opcao = OpcoesSelecaoTrinca.Excluir;
                break;
        }

        onButtonPressed(opcao, mItemOrcamento);
    }

    public ItemOrcamento getItemOrcamento() {
        return mItemOrcamento;
    }

    /**
     * Swaps in a new environment list and keeps the current selection if it is still present. When
     * all four rename values are given, the old entry is rebuilt from textoAlternativo, id_texto
     * and sequencia, and a selection equal to it is replaced by an entry named novoNome.
     * listaAmbientes must not be null, and getView() must exist.
     */
    public void novaListaAmbientes(ItemAmbienteTrinca[] listaAmbientes, String novoNome,
                                   String textoAlternativo, @StringRes Integer id_texto, Integer sequencia) {
        defineAdapterSpinner(getView(), listaAmbientes);

        int indice=0;
        ItemAmbienteTrinca selecao = null;
        ItemAmbienteTrinca itemNovo = new ItemAmbienteTrinca(novoNome);

        if(novoNome!=null && textoAlternativo!=null && id_texto!=null && sequencia!=null) {
            ItemAmbienteTrinca itemAntigo = new ItemAmbienteTrinca(textoAlternativo, id_texto, sequencia);

            if(mItemOrcamento.getItemAmbiente() != null && mItemOrcamento.getItemAmbiente().equals(itemAntigo)) {
                mItemOrcamento.setItemAmbiente(itemNovo);
            }
        }

        mItemOrcamento.setListaAmbientes(listaAmbientes);
        // indice counts the entries before the match; for a list [A, B, C] with B selected, the
        // loop stops at indice 1.
        for(ItemAmbienteTrinca item: listaAmbientes){
            if(item.equals(mItemOrcamento.getItemAmbiente())){
                selecao = item;
                break;
            }
            indice++;
        }
        // Becomes null when the selection is not in the new list; the spinner is then left where
        // it is.
        mItemOrcamento.setItemAmbiente(selecao);

        if(selecao != null)
            defineItemSelecionadoSpinner(getView(), indice);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The adapter holds ItemAmbienteTrinca objects, so the cast matches what
        // defineAdapterSpinner put there.
        ItemAmbienteTrinca ambiente = (ItemAmbienteTrinca) parent.getItemAtPosition(pos);

        // Child 0 is the view showing the selected entry, recoloured on each pick. It can be null
        // before the spinner has been laid out.
        TextView textView = (TextView) parent.getChildAt(0);
        if(textView != null) {
            textView.setTextColor(getContext().getResources().getColor(R.color.cinza_icone_bullet));
        }

        this.mItemOrcamento.setItemAmbiente(ambiente);
    }

    /**
     * Left empty, so the item keeps the last environment chosen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Implemented by the hosting Context, which receives the chosen option together with this
     * fragment's item.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(OpcoesSelecaoTrinca opcao,
                                   ItemOrcamentoTrincaDetalhe item);
    }

    /**
     * The button actions that onClick maps the view ids to.
     */
    public enum OpcoesSelecaoTrinca {
        Duplicar,
        Adicionar,
        Excluir,
    }
}
