/*
 * Builds the closing cell of a confirmation list, which shows price and deadline and lets the user
 * choose a payment form. newInstance stores the item and two optional earlier amounts.
 * onCreateView picks one of two layouts by whether valor_pago_original is present, fills the
 * matching texts, loads the matching payment-form list and binds the item. Choices made in
 * sp_formas_pagamento are written straight into the shared ItemOrcamentoConclusao by
 * onItemSelected, so any holder of that item sees the chosen TipoPagamento and parcelas.
 */
package layout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoConfirmacaoCelulaConclusaoBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConclusao;
import com.calmelin.aplicativoandroid.entidades.TipoPagamento;
import com.calmelin.aplicativoandroid.util.Valor;

public class OrcamentoConfirmacaoCelulaConclusao extends Fragment implements AdapterView.OnItemSelectedListener {
    @ColorRes int corFundo;
    ItemOrcamentoConclusao itemOrcamentoConclusao;
    /**
     * Used only in the branch taken when valor_pago_original is not null.
     */
    Float valor_original;
    /**
     * Null selects the simple row and the formas_pagamento list. Any non-null amount selects the
     * complex row and formas_pagamento_refazer, and is subtracted from the new calculated value.
     */
    Float valor_pago_original;

    /**
     * Public and assigned in onCreateView, so both are null until the view has been created.
     */
    public Spinner sp_formas_pagamento;
    public Spinner spinner_meios_pagamento;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (itemOrcamentoConclusao == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_conclusao, container, false);

        // Inicializa as combos de formas e meios de pagamento
        sp_formas_pagamento = (Spinner) view.findViewById(R.id.sp_formas_pagamento);
        spinner_meios_pagamento = (Spinner) view.findViewById(R.id.sp_meios_pagamento);

        // The meios list comes from a fixed array resource and is the same in both layouts.
        ArrayAdapter<CharSequence> adapter_meios_pagamento = ArrayAdapter.createFromResource(getContext(), R.array.meios_pagamento, android.R.layout.simple_spinner_item);
        adapter_meios_pagamento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_meios_pagamento.setAdapter(adapter_meios_pagamento);
        
        // Both spinners send their selections to the same onItemSelected. That method acts only
        // on selections from sp_formas_pagamento.
        spinner_meios_pagamento.setOnItemSelectedListener(this);

        // Ajusta as celulas a ser exibidas dependendo do tipo de confirmação
        ArrayAdapter<CharSequence> adapter_formas_pagamento = null;
        // Example: with valor_pago_original 400 and a calculated value of 1000, the complex row is
        // shown, and the difference lines below read 600 and 570.
        if (valor_pago_original != null) {
            adapter_formas_pagamento = ArrayAdapter.createFromResource(getContext(),
                    R.array.formas_pagamento_refazer, android.R.layout.simple_spinner_item);

            TableRow celula_simples = (TableRow) view.findViewById(R.id.celula_simples);
            celula_simples.setVisibility(View.GONE);

            TableRow celula_complexa = (TableRow) view.findViewById(R.id.celula_complexa);
            celula_complexa.setVisibility(View.VISIBLE);

            TextView texto_item_valor_pedido_anterior = (TextView) view.findViewById(R.id.texto_item_valor_pedido_anterior);
            texto_item_valor_pedido_anterior.setText (String.format(getResources().getString(R.string.mascara_valor_pedido_anterior), Valor.floatParaMoedaString(valor_original)));

            TextView texto_item_valor_ja_pago = (TextView) view.findViewById(R.id.texto_item_valor_ja_pago);
            texto_item_valor_ja_pago.setText (String.format(getResources().getString(R.string.mascara_valor_ja_pago), Valor.floatParaMoedaString(valor_pago_original)));

            TextView texto_item_valor_novo_pedido = (TextView) view.findViewById(R.id.texto_item_valor_novo_pedido);
            texto_item_valor_novo_pedido.setText (String.format(getResources().getString(R.string.mascara_valor_novo_pedido), Valor.floatParaMoedaString(itemOrcamentoConclusao.getValorCalculado())));

            TextView texto_item_valor_diferenca = (TextView) view.findViewById(R.id.texto_item_valor_diferenca);
            // The difference is the new calculated value minus the amount already paid, with the
            // Float unboxed. A payment larger than the new total gives a negative amount.
            texto_item_valor_diferenca.setText (String.format(getResources().getString(R.string.mascara_diferenca_pagar), Valor.floatParaMoedaString(itemOrcamentoConclusao.getValorCalculado() - valor_pago_original)));

            TextView mascara_diferenca_pagar_a_vista = (TextView) view.findViewById(R.id.texto_item_valor_diferenca_a_vista);
            // The cash figure for the difference is 0.95 times it, e.g. 0.95 * 600 = 570. Here the
            // label is joined by concatenation, not passed through String.format.
            mascara_diferenca_pagar_a_vista.setText (getResources().getString(R.string.mascara_diferenca_pagar_a_vista) + Valor.floatParaMoedaString(0.95f * (itemOrcamentoConclusao.getValorCalculado() - valor_pago_original)));

            TextView texto_item_novo_prazo_execucao = (TextView) view.findViewById(R.id.texto_item_novo_prazo_execucao);
            texto_item_novo_prazo_execucao.setText (String.format(getResources().getString(R.string.mascara_prazo_execucao_servico), itemOrcamentoConclusao.getDias()));            
        } else {
            TextView texto_item = (TextView) view.findViewById(R.id.texto_item);
            texto_item.setText (String.format(getResources().getString(R.string.mascara_prazo_execucao_servico), itemOrcamentoConclusao.getDias()));

            TextView texto_item_valor = (TextView) view.findViewById(R.id.texto_item_valor);
            texto_item_valor.setText (String.format(getResources().getString(R.string.mascara_valor_servico), Valor.floatParaMoedaString(itemOrcamentoConclusao.getValorCalculado())));

            TextView texto_item_valor_a_vista = (TextView) view.findViewById(R.id.texto_item_valor_a_vista);
            // In the simple layout the cash figure comes from getValorAVista, not from the 0.95
            // factor used in the other branch.
            texto_item_valor_a_vista.setText (getResources().getString(R.string.mascara_valor_servico_a_vista) + Valor.floatParaMoedaString(itemOrcamentoConclusao.getValorAVista()));

            adapter_formas_pagamento = ArrayAdapter.createFromResource(getContext(),
                    R.array.formas_pagamento, android.R.layout.simple_spinner_item);
        }

        // Both branches assign the adapter, so it is non-null here. The listener is attached after
        // setAdapter.
        adapter_formas_pagamento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_formas_pagamento.setAdapter(adapter_formas_pagamento);

        sp_formas_pagamento.setOnItemSelectedListener(this);

        FragmentOrcamentoConfirmacaoCelulaConclusaoBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoConclusao);

        view.setBackgroundColor(getResources().getColor(corFundo));
        return view;
    }

    /**
     * item is dereferenced at once by adicionaAoBundle, so it must not be null. The two amounts
     * are kept only in fields, not in the arguments, and either may be null.
     */
    public static OrcamentoConfirmacaoCelulaConclusao newInstance(ItemOrcamentoConclusao item, @ColorRes int corFundo, Float valor_original, Float valor_pago_original) {
        OrcamentoConfirmacaoCelulaConclusao fragment = new OrcamentoConfirmacaoCelulaConclusao();
        Bundle args = new Bundle();
        item.adicionaAoBundle(args);
        fragment.setArguments(args);

        fragment.corFundo = corFundo;
        fragment.itemOrcamentoConclusao = item;
        fragment.valor_original = valor_original;
        fragment.valor_pago_original = valor_pago_original;

        return fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners share this listener. Events from spinner_meios_pagamento return here, so
        // this method never writes the chosen meio to the item.
        if (parent != sp_formas_pagamento) {
            return;
        }
        String text = (String) parent.getItemAtPosition(position);

        // ArrayAdapter reports each item's id as its position, so id is the row index. 0 sets
        // AVista with 1 parcela, 1 sets ComEntrada with 1, 2 sets Parcelado with 2, and 3 sets
        // Parcelado3 with 3. Any higher index leaves the item unchanged.
        if (id == 0) {
            itemOrcamentoConclusao.setTipoPagamento(TipoPagamento.AVista);
            itemOrcamentoConclusao.setParcelas(1);
        } else if (id == 1) {
            itemOrcamentoConclusao.setTipoPagamento(TipoPagamento.ComEntrada);
            itemOrcamentoConclusao.setParcelas(1);
        } else if (id == 2) {
            itemOrcamentoConclusao.setTipoPagamento(TipoPagamento.Parcelado);
            itemOrcamentoConclusao.setParcelas(2);
        } else if (id == 3) {
            itemOrcamentoConclusao.setTipoPagamento(TipoPagamento.Parcelado3);
            itemOrcamentoConclusao.setParcelas(3);
        }
    }

    /**
     * With nothing selected, the item keeps the payment settings it already had.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
