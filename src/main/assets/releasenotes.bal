{"views": [
{"name":"panelnotes","type":"Panel","parent":"","left":0,"top":0,"width":"100%x","height":"100%y","color":"#FF000000","event":"panelNotes"},
{"name":"label1","type":"Label","parent":"panelnotes","left":0,"top":0,"width":"100%x","height":60,"text":"Release Notes","textSize":20,"textColor":"#FFFFFFFF","gravity":17},
{"name":"etext","type":"EditText","parent":"panelnotes","left":5,"top":65,"width":310,"height":320,"textSize":13,"textColor":"#FFFFFFFF","gravity":51,"singleLine":false},
{"name":"rnbtnrate","type":"Button","parent":"panelnotes","left":5,"top":390,"width":120,"height":50,"text":"Rate","event":"rnbtnRate"},
{"name":"rnbtnok","type":"Button","parent":"panelnotes","left":195,"top":390,"width":120,"height":50,"text":"OK","event":"rnbtnOK"}
]}
