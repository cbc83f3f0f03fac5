/*
 * Stands in for the QR-scanner library and the device camera, which are not available here. It
 * shows a text field and a "确定" button and returns RESULT_OK with the typed text in the extra
 * "codedContent", the key the scanner library uses. A run or test can put the text in the starting
 * intent's "codedContent" extra to have it returned at once.
 */
package scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ScanActivity extends Activity {

    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra(CODED_CONTENT);
        if (content != null) {
            finishWith(content);
            return;
        }
        setTitle(getIntent().getStringExtra("title"));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText editText = new EditText(this);
        editText.setHint("扫码内容");
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(editText.getText().toString());
            }
        });
        layout.addView(editText);
        layout.addView(button);
        setContentView(layout);
    }

    private void finishWith(String content) {
        setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, content));
        finish();
    }

}
