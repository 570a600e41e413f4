/*
 * Renders one editable row per attribute, showing its type and unit, and reports every text change
 * to the caller through InputChangeListener with the row position, the trimmed text and the item.
 * Because rows are recycled, each EditText keeps its current TextWatcher as a view tag. Binding a
 * new item first detaches the watcher of the previous one.
 */
package com.syratra.ypcl.module.supplyer.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syratra.ypcl.R;
import com.syratra.ypcl.module.supplyer.bean.InputType;

import java.util.List;

/**
 * 商品供给属性列表Adapter
 */
public class AttributeInputAdapter extends BaseQuickAdapter<InputType,BaseViewHolder> {

    /**
     * Called from every afterTextChanged without a null check, so it must not be null.
     */
    private InputChangeListener inputListener;

    public interface InputChangeListener{
        void onInputChanged(int position, String value, InputType inputType);
    }

    public AttributeInputAdapter(int layoutResId, List<InputType> data,
                                 InputChangeListener inputListener) {
        super(layoutResId, data);
        this.inputListener = inputListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InputType item) {

        helper.setText(R.id.textView_attributes_item_input_type, item.getType())
                .setText(R.id.textView_attribute_input_unit, item.getUnit());

        EditText editText = helper.getView(R.id.editText_attribute_input);
        // Integer.valueOf throws NumberFormatException if the id is not a decimal integer string.
        int id = Integer.valueOf(item.getId());
        // Only ids 1, 2 and 4 get a numeric keyboard that accepts decimals.
        if (id == 1 || id == 2 || id == 4){
            editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // The tag key is the EditText's own view id, and the tag holds the watcher attached by the
        // previous bind of this view.
        TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.editText_attribute_input);
        if (oldWatcher != null) {
            // Without this removal a recycled view would carry several watchers, and edits would
            // also be reported for the item it showed before.
            editText.removeTextChangedListener(oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read when the text changes, not when the row was bound, so it
                // follows later moves of the row.
                inputListener.onInputChanged(helper.getAdapterPosition(),
                        editText.getText().toString().trim(), item);
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.editText_attribute_input, watcher);
    }
}
