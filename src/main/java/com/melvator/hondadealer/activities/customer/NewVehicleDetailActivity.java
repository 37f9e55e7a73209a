/*
 * Collects the engine and frame numbers of a new vehicle and submits them, with an exchange code,
 * through NewVehicleDetailApi. The intent supplies the label values "engine_number" and
 * "frame_number" and the "exchange_code" sent with the request. onClick validates both inputs,
 * builds a NewVehicleRequest and starts the call. The result and any token refresh come back to
 * this activity's callbacks. A successful response opens the thank-you screen, and a refreshed
 * token runs the same submit again from the fields as they stand.
 */
package com.melvator.hondadealer.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.basic.NewVehicleThankyouActivity;
import com.melvator.hondadealer.api.common.callbacks.NewVehicleDetailCallback;
import com.melvator.hondadealer.api.common.callbacks.RefreshTokenCallback;
import com.melvator.hondadealer.api.common.commonController.NewVehicleDetailApi;
import com.melvator.hondadealer.api.common.commonRequest.NewVehicleRequest;
import com.melvator.hondadealer.api.common.commonResponse.NewVehicleDetailResponse;
import com.melvator.hondadealer.api.common.commonResponse.RefreshTokenResponse1;
import com.melvator.hondadealer.utils.SharedPrefManager;
import com.melvator.hondadealer.utils.Utility;

public class NewVehicleDetailActivity extends AppCompatActivity implements View.OnClickListener, NewVehicleDetailCallback, RefreshTokenCallback
{

    private TextInputEditText etEngineNumber,etFrameNumber;

    private Button action_submit;

    private TextView txt_toolbar_title,tvEngineNumber,tvFrameNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_vehicle_detail);
        getIds();
        setListeners();

        if(getIntent()!=null)
        {
            tvEngineNumber.setText("Engine Number "+getIntent().getStringExtra("engine_number"));
            tvFrameNumber.setText("Frame Number "+getIntent().getStringExtra("frame_number"));
        }
    }

    private void getIds()
    {
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText("New Vehicle Detail");

        tvEngineNumber = (TextView) findViewById(R.id.tvEngineNumber);
        tvFrameNumber = (TextView) findViewById(R.id.tvFrameNumber);

        etEngineNumber = (TextInputEditText) findViewById(R.id.et_engine_number);
        etFrameNumber = (TextInputEditText) findViewById(R.id.et_frame_number);

        action_submit = (Button) findViewById(R.id.action_submit);
    }

    private void setListeners()
    {
        action_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.action_submit:

                // Nothing is sent unless both fields pass checkValidation. The values are read
                // again with the same trimming, so the request matches what was checked.
                if(checkValidation())
                {
                    NewVehicleRequest newVehicleRequest = new NewVehicleRequest();
                    newVehicleRequest.engineNumber = etEngineNumber.getText().toString().trim();
                    newVehicleRequest.frameNumber = etFrameNumber.getText().toString().trim();
                    // Read from the launching intent on every submit, including the repeat after a
                    // token refresh; it is null if the extra was absent.
                    newVehicleRequest.exchangeCode = getIntent().getStringExtra("exchange_code");

                    // This activity is passed for all three arguments. Since it implements both
                    // callback interfaces, the result and any token refresh come back to its
                    // methods.
                    NewVehicleDetailApi newVehicleDetailApi = new NewVehicleDetailApi(this,this,this);
                    newVehicleDetailApi.newVehicleDetail(newVehicleRequest);
                }
                break;
        }
    }

    /**
     * Checks the engine field first, then the frame field, and stops at the first empty one with a
     * Snackbar anchored to that field. Text of only spaces counts as empty because of trim.
     * Returns true only when both fields hold characters.
     */
    private boolean checkValidation()
    {
        boolean valid=false;

        String engineNumber = etEngineNumber.getText().toString().trim();
        String frameNumber = etFrameNumber.getText().toString().trim();

        if(engineNumber.length()==0)
        {
            Snackbar.make(etEngineNumber,"Please enter engine number",Snackbar.LENGTH_SHORT).show();
            return valid;
        }

        if(frameNumber.length()==0)
        {
            Snackbar.make(etFrameNumber,"Please enter frame number",Snackbar.LENGTH_SHORT).show();
            return valid;
        }

        return true;
    }

    @Override
    public void onNewVehicleCallback(NewVehicleDetailResponse newVehicleDetailResponse)
    {
        // A null response is ignored, so the form stays on screen.
        if(newVehicleDetailResponse!=null)
        {
            try
            {
                Intent newVehicleThankyouActivity = new Intent(this,NewVehicleThankyouActivity.class);
                newVehicleThankyouActivity.putExtra("message", newVehicleDetailResponse.getMessage());
                // CLEAR_TOP removes the activities above an existing thank-you instance in the
                // task; if there is none, a new one is pushed on top of this form.
                newVehicleThankyouActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newVehicleThankyouActivity);
            }
            catch (Exception e)
            {
                Utility.catchException(e,this);
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse1 refreshTokenResponse)
    {
        if (refreshTokenResponse != null)
        {
            SharedPrefManager prefManager = new SharedPrefManager(this);
            prefManager.setAuthRefreshToken(refreshTokenResponse.getRefresh_token());
            // Stored with the "Bearer " prefix, so readers get the full header value. The
            // interrupted request is then repeated from the form fields.
            prefManager.setAuthToken("Bearer " + refreshTokenResponse.getToken());
            onClick(action_submit);
        }
    }

    @Override
    public void onRefreshTokenFailed(String error)
    {

    }
}
