-- The editor's main script: a field to type a Lua script in, a button that runs it in this screen's Lua state,
-- and the result below; an error goes through the app's error path and the editor goes on.
local layout = luajava.newInstance("android.widget.LinearLayout", activity)
layout:setOrientation(1)
editor = luajava.newInstance("android.widget.EditText", activity)
local button = luajava.newInstance("android.widget.Button", activity)
button:setText("Run")
output = luajava.newInstance("android.widget.TextView", activity)
layout:addView(editor)
layout:addView(button)
layout:addView(output)
activity:setContentView(layout)

local function fail(message)
  activity:sendError("Lua", luajava.newInstance("unnamed.ScriptException", message))
end

-- Runs the typed script; its first result is shown and returned.
function run(code)
  local chunk, err = load(code, "editor")
  if not chunk then
    return fail(err)
  end
  local ok, result = pcall(chunk)
  if not ok then
    return fail(tostring(result))
  end
  output:setText(tostring(result))
  return result
end

button:setOnClickListener(luajava.createProxy("android.view.View$OnClickListener", {
  onClick = function()
    run(editor:getText():toString())
  end
}))
